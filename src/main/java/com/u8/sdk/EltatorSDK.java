/*
 * Connects the U8 framework to the Eltator platform: EltatorUser starts initSDK, login drives
 * TwPlatform's login, and results go back to U8SDK as numeric codes. The codes are 1 init success,
 * 2 init failed, 0 no network, 4 and 5 for login, and 10 and 11 for pay. A state enum tracks
 * progress. A login before init sets loginAfterInit and runs init, and init then calls login
 * again. The device, agent and site ids read during init are reused to build the JSON login
 * parameters on success.
 */
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

import com.eltator.mobile.EltaTorCallBackListener;
import com.eltator.mobile.TwControlCenter;
import com.eltator.mobile.TwPlatform;
import com.eltator.mobile.base.CommonFunctionUtils;
import com.eltator.mobile.status.TwBaseInfo;
import com.eltator.statistics.util.Util;

import org.json.JSONObject;

public class EltatorSDK {
	
	private String deviceID; //设备标识符
	private String eltatorFlag = "1";
	private String agentId;//渠道id
	private String siteId;// 站点id

	/**
	 * isInited and isLogined compare states by ordinal, so declaration order matters: StateLogin
	 * and StateLogined both count as inited.
	 */
	enum SDKState{
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined,
	}
	
	private static EltatorSDK instance = null;
	
	/**
	 * Set when login arrives before init; the private initSDK reads it and calls login once the
	 * state is StateInited.
	 */
	private boolean loginAfterInit;
	
	private SDKState state = SDKState.StateDefault;
	
	private EltatorSDK() {}
	
	public static EltatorSDK getInstance() {
		if(instance == null) {
			instance = new EltatorSDK();
		}
		return instance;
	}
	
	private void parseSDKParams(SDKParams params) {
		
	}
	
	/**
	 * Exceptions are printed and reported. If one is thrown before the state is set, the state
	 * stays StateDefault and a later login retries init.
	 */
	public void initSDK(Activity activity, SDKParams params) {
		
		try {
			parseSDKParams(params);
			this.initSDK(activity);
		} catch (Exception e) {
			e.printStackTrace();
			U8SDK.getInstance().onResult(2, "init failed");
		}
		
	}
	
	/**
	 * Reads the ids from U8SDK's context and sets landscape before TwPlatform init. It turns the
	 * app id into a string, then marks the state inited and reports code 1 before any deferred
	 * login runs.
	 */
	private void initSDK(Activity activity) {
		agentId = CommonFunctionUtils.getAgentId(U8SDK.getInstance().getContext());
		siteId = CommonFunctionUtils.getPlaceId(U8SDK.getInstance().getContext());
		deviceID = Util.getDeviceParams(U8SDK.getInstance().getContext());
		
		TwPlatform.sharedInstance().twSetScreenOrientation(TwPlatform.SCREEN_ORIENTATION_LANDSCAPE); // 设置屏幕横竖屏
		TwPlatform.sharedInstance().twInitSDK(activity, U8SDK.getInstance().getAppID()+"", U8SDK.getInstance().getAppKey());
		state = SDKState.StateInited;
		U8SDK.getInstance().onResult(1,"init success");
		if(loginAfterInit) {
			login(activity);
		}
	}
	
	public void login(final Activity activity) {
		
		// With loginAfterInit set, initSDK calls login again after setting StateInited, so that
		// second call passes this check.
		if(!isInited()) {
			
			loginAfterInit = true;
			
			initSDK(activity);
			
			return;
		}
		
		if(!SDKTools.isNetworkAvailable(activity)) {
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		
		// Set before the platform login starts, so isInited still holds while the result is
		// pending.
		state = SDKState.StateLogin;
		
		TwPlatform.sharedInstance().twLogin(activity, new EltaTorCallBackListener.OnLoginProcessListener() {
			
			@Override
			public void finishLoginProcess(int code) {
				switch(code) {
				// On -100 the state goes back to StateInited, so a new login can be tried, and
				// code 5 is reported.
				case -100:
					state = SDKState.StateInited;
					U8SDK.getInstance().onResult(5, "login failed");
					break;
				case 0:
					// Code 4 carries the session id and is sent before the state becomes
					// StateLogined; onLoginResult then receives the JSON built from the session
					// and the init-time ids.
					U8SDK.getInstance().onResult(4, TwBaseInfo.gSessionObj.getSessionid());
					state = SDKState.StateLogined;
					
					String mLoginParams = getEltatorLoginParam(TwBaseInfo.gSessionObj.getUname(), 
							TwBaseInfo.gSessionObj.getSessionid(), deviceID, agentId, siteId, eltatorFlag);
					U8SDK.getInstance().onLoginResult(mLoginParams);
					break;
				}
			}
			
			@Override
			public void finishLogoutProcess(int code) {
				U8SDK.getInstance().onLogout();
			}
		});
	}
	/**
	 * If put fails, the JSON built so far is returned.
	 */
	private String getEltatorLoginParam(String username , String sessionID , String deviceid , String agentId , String siteId , String platflag) {
		JSONObject json = new JSONObject();
		try {
			// The user name is stored as openid, the device id as uuid and the flag as platflag.
			json.put("openid", username);
			json.put("sessionid", sessionID);
			json.put("uuid", deviceid);
			json.put("agent_id", agentId);
			json.put("site_id", siteId);
			json.put("platflag", platflag);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public void sendExtraData(UserExtraData data) {
		
		Log.i("U8SDK", "type = "+data.getDataType());
		// Skipped silently when U8SDK has no user token. Otherwise it sends the type flag "1" and
		// the token's user id as a string.
		if(U8SDK.getInstance().getUToken()!=null){
			TwPlatform.sharedInstance().twUpData(U8SDK.getInstance().getContext(), data.getDataType(), "1", data.getServerID(), 
					data.getServerName(), U8SDK.getInstance().getUToken().getUserID()+"", data.getRoleID(), 
					data.getRoleName(), data.getRoleLevel(), data.getMoneyNum());
		}
		
	}
	
	public void pay(final Activity context, PayParams payInfo) {

		// The price is multiplied by 100 (6 becomes 600), and the order id and server id fill the
		// appuser and paydes arguments.
		TwControlCenter.getInstance().payForCoin(payInfo.getPrice()*100, payInfo.getOrderID(), payInfo.getServerId(), context, new EltaTorCallBackListener.OnPayProcessListener() {
			
			@Override
			public void finishPayProcess(int code) {
				// Only -150, 0 and -152 produce a result, and any other code is ignored. Failure
				// and cancel both report code 11.
				switch(code) {
				case -150:
					U8SDK.getInstance().onResult(11, "pay failed. error:");
					break;

				case 0:
					U8SDK.getInstance().onResult(10, "pay success");
					break;
					
				case -152:
					U8SDK.getInstance().onResult(11, "pay canceled");
				}
			}
			
		});
	}
	
	/**
	 * True for StateInited and every later state; StateDefault and StateIniting fall below it.
	 */
	private boolean isInited() {
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}
	
	/**
	 * Only StateLogined qualifies, because it is the last state.
	 */
	public boolean isLogined() {
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}

}
