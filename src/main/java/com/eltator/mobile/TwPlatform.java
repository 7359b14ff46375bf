/*
 * Single shared entry point for the platform: it is created through sharedInstance, and most of
 * its methods pass their arguments straight to the TwControlCenter singleton. twInitSDK is the
 * setup step, since it hands the activity, app id and key to TwControlCenter before running
 * activation and BaiNap setup. Preference methods write keys directly through the ImageUtils
 * helper. showGameNotice goes to TwShowGameNotice, and twUpData sends role data to the server
 * through SystemService.
 */
package com.eltator.mobile;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.eltator.mobile.bainap.datas.BaiNapContans;
import com.eltator.mobile.bainap.datas.BaiNapDatas;
import com.eltator.mobile.base.TwAppInfo;
import com.eltator.mobile.gamenotice.TwShowGameNotice;
import com.eltator.mobile.gamenotice.jsonUtil.GetImgPath;
import com.eltator.mobile.personcenter.fragment.TwPersonCenterFrgmentHomePage;
import com.eltator.mobile.service.SystemService;
import com.eltator.mobile.utils.ImageUtils;
import com.eltator.statistics.EltatorManage;
import com.eltator.statistics.util.Util;

public class TwPlatform {
	/**
	 * Orientation codes for twSetScreenOrientation; EltatorSDK passes LANDSCAPE, which is 1.
	 */
	public static final int SCREEN_ORIENTATION_AUTO = 2;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;
	public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
	/**
	 * Holds the one instance, which is created on the first sharedInstance call and reused
	 * afterwards.
	 */
	private static TwPlatform commplatform = null;

	public static TwPlatform sharedInstance() {
		if (commplatform == null) {
			commplatform = new TwPlatform();
		}
		return commplatform;
	}

	/**
	 * The steps run in this order: the popup address is requested, the app info is built and
	 * registered with TwControlCenter, and the game is activated. The BaiNap switch is set up
	 * before it is read, and BaiNap opens only when the switch is on.
	 */
	public void twInitSDK(Activity act, String appId, String appKey) {
		GetImgPath.getInstance().getPopWinAddress(appId, act);
		TwAppInfo appInfo = new TwAppInfo();
		appInfo.setCtx(act);
		appInfo.setAppId(appId);
		appInfo.setAppKey(appKey);
		TwControlCenter.getInstance().inital(appInfo);

		EltatorManage.getInstance().activateGame(act); // 游戏激活
		BaiNapContans.getInstance().initBaiSwitch(act);
		if (BaiNapDatas.getInstance().isBaiNapSwitchOn()) {
			BaiNapDatas.getInstance().openAppBaiNap(act);
		}
	}

	/**
	 * Private, so instances come only from sharedInstance.
	 */
	private TwPlatform() {
	}

	public void showGameNotice(Activity activity, String appId) {
		TwShowGameNotice.getInstance().show(activity, appId);
	}

	/**
	 * Stored under the "eltator_is_auto_login" key.
	 */
	public void setAutoLogin(Activity activity, boolean isAuto) {
		ImageUtils.setSharePreferences(activity, "eltator_is_auto_login", isAuto);

	}

	/**
	 * The code is passed on unchanged, so use one of the SCREEN_ORIENTATION constants above.
	 */
	public void twSetScreenOrientation(int orientation) {
		TwControlCenter.getInstance().setScreenOrientation(orientation);
	}

	public boolean twIsLogined(Context context) {
		return TwControlCenter.getInstance().isLogin(context);
	}

	public String twGetAccountName(Context context) {
		return TwControlCenter.getInstance().getAccount(context);
	}

	/**
	 * Returns TwControlCenter's int result as is. EltatorSDK.pay skips this wrapper and calls
	 * TwControlCenter.payForCoin directly.
	 */
	public int twPayForCoin(int amount, String appuser, String paydes,
            Context context,
            EltaTorCallBackListener.OnPayProcessListener onPayProcessListener) {
		return TwControlCenter.getInstance().payForCoin(amount, appuser, paydes,
				context, onPayProcessListener);
	}

	public void twSetOnExitPlatform(EltaTorCallBackListener.OnExitPlatformListener listener) {
		TwControlCenter.getInstance().setOnExitPlatform(listener);
	}

	public void twLogout(Context context,
			EltaTorCallBackListener.OnCallbackListener callbackListener) {
		TwControlCenter.getInstance().logout(context,
				callbackListener);
	}

	public void twRegister(Context context) {
		TwControlCenter.getInstance().register(context);
	}

	/**
	 * Reads through TwControlCenter rather than reading the "eltator_is_auto_login" key that
	 * setAutoLogin writes.
	 */
	public boolean twIsAutoLogin(Context context) {
		return TwControlCenter.getInstance().isAutoLogin(context);
	}

	/**
	 * Always passes the same fixed false flag and empty string to TwControlCenter.login, and the
	 * outcome arrives only through loginProcessListener.
	 */
	public void twLogin(Context context,
			EltaTorCallBackListener.OnLoginProcessListener loginProcessListener) {
		TwControlCenter.getInstance().login(context, false, "",
				loginProcessListener);
	}

	public void twEnterAppBBS(Context context) {
		TwControlCenter.getInstance().enterAppBBS(context);
	}

	/**
	 * The center is opened first, and then the logout listener is registered through a static
	 * setter on the person-center home page class.
	 */
	public void twEnterPersonalCenter(Activity activity,
			TwListeners.OnLogoutFinishListener logoutFinishListener) {
		TwControlCenter.getInstance().enterPersonalCenter(activity);
		TwPersonCenterFrgmentHomePage
				.setOnLogoutFinishListener(logoutFinishListener);
	}

	public void twEnterForgetPwdCenter(Context context) {
		TwControlCenter.getInstance().enterForgetPwdCenter(context);
	}

	/**
	 * Returns the same value as twGetAccountName, since both call getAccount.
	 */
	public String twGetAccount(Context context) {
		return TwControlCenter.getInstance().getAccount(context);
	}

	public void twSetRestartWhenSwitchAccount(boolean isRestart) {
		TwControlCenter.getInstance().setRestartSwitchAccount(isRestart);
	}

	public boolean isRestartWhenSwitchAccount() {
		return TwControlCenter.getInstance().isRestartSwitchAccount();
	}

	public void twSetDebugMode(Context context) {
		TwControlCenter.getInstance().setDebugMode(context);
	}

	public String twGetSessionId(Context context) {
		return TwControlCenter.getInstance().getSessionId(context);
	}
	
	/**
	 * Unlike the other getters, this one takes no context.
	 */
	public String twGetUid() {
		return TwControlCenter.getInstance().getUserID();
	}
	public void twSetRegisterListener(
			EltaTorCallBackListener.OnCallbackListener registerListener) {
		TwControlCenter.getInstance().setRegisterListener(registerListener);
	}

	/**
	 * @param context
	 * @param dataType
	 *            数据类型
	 * @param mType
	 *            类型标识
	 * @param serverID
	 *            服务器ID
	 * @param serverName
	 *            服务器名称
	 * @param userId
	 *            用户id
	 * @param roleId
	 *            角色id
	 * @param roleName
	 *            角色名称
	 * @param roleLevel
	 *            角色等级
	 * @param moneyNum
	 *            账户余额
	 * 
	 */
	public void twUpData(Context context, int dataType, String mType,
			 int serverID, String serverName, String userId,
			String roleId, String roleName, String roleLevel, int moneyNum) {
		// The game id comes from the manifest meta-data "ELTATOR_GAME_ID" and is sent as a string,
		// e.g. 1234 becomes "1234".
		Log.i("U8SDK", "-twUpData-" + userId);
		SystemService.getInstance().upDataToServer(dataType,
				Util.getIntFromMateData(context,"ELTATOR_GAME_ID")+"", mType, serverID, serverName, userId,
				roleId, roleName, roleLevel, moneyNum);
	}
	/**
	 * Uses the same ImageUtils preference helper as setAutoLogin and twSavePlatformType, writing
	 * three separate keys.
	 */
	public void twSaveU8Account(Activity act , String account , String roleName) {
		// 保存平台账号
		ImageUtils.setSharePreferences(act, "eltator_account",
				account);
		// 清空平台密码
		ImageUtils.setSharePreferences(act, "eltator_password", "");
		// 保存角色名称
		ImageUtils.setSharePreferences(act, "game_role", roleName);
	}
	public void twSavePlatformType(Activity act ,String platformType){
		ImageUtils.setSharePreferences(act, "eltator_platformType", platformType);
	}
}
