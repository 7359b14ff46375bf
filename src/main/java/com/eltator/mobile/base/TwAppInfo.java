/*
 * Holds what TwControlCenter.inital receives: the activity, used for screen orientation and updata
 * requests, the app id sent with pages and payments, and a key.
 */
package com.eltator.mobile.base;

import android.app.Activity;

public class TwAppInfo {
	private Activity ctx;
	private String appId;
	private String appKey;

	public Activity getCtx() {
		return ctx;
	}

	public void setCtx(Activity ctx) {
		this.ctx = ctx;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
