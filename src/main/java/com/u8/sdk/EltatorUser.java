/*
 * Adapts the U8 user interface to EltatorSDK: construction starts SDK init with U8SDK's params,
 * and login and extra data are forwarded with the stored activity.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class EltatorUser extends U8UserAdapter{
	
	private Activity activity;
	
	/**
	 * Only these two method names are reported as supported.
	 */
	private String[] supportedMethods = {"login", "submitExtraData"};
	
	public EltatorUser(Activity act) {
		this.activity = act;
		EltatorSDK.getInstance().initSDK(act, U8SDK.getInstance().getSDKParams());
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}
	
	@Override
	public void login() {
		EltatorSDK.getInstance().login(activity);
	}
	
	@Override
	public void submitExtraData(UserExtraData data) {
		EltatorSDK.getInstance().sendExtraData(data);
	}

}
