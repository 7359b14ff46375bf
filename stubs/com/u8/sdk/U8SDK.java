package com.u8.sdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.function.Consumer;

/** Stand-in for the host's U8SDK: hands each plug-in result to the host as a line. */
public class U8SDK {
	private static final U8SDK instance = new U8SDK();
	private Activity context;
	private int appID;
	private String appKey;
	private Consumer<String> listener;
	private UToken uToken;

	public static U8SDK getInstance() {
		return instance;
	}

	public void init(Activity context, int appID, String appKey, Consumer<String> listener) {
		this.context = context;
		this.appID = appID;
		this.appKey = appKey;
		this.listener = listener;
		uToken = null;
	}

	public Context getContext() {
		return context;
	}

	public int getAppID() {
		return appID;
	}

	public String getAppKey() {
		return appKey;
	}

	public SDKParams getSDKParams() {
		return new SDKParams();
	}

	public UToken getUToken() {
		return uToken;
	}

	public void onResult(int code, String msg) {
		listener.accept(code + " " + msg);
	}

	public void onLoginResult(String data) {
		try {
			uToken = new UToken(new JSONObject(data).getString("openid").hashCode());
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		listener.accept(data);
	}

	public void onLogout() {
		uToken = null;
		listener.accept("logout");
	}
}
