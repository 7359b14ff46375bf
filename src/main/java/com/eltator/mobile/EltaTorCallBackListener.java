/*
 * Callback interfaces through which TwControlCenter reports login, logout, payment, exit and
 * registration results as int codes, where 0 means success.
 */
package com.eltator.mobile;

public interface EltaTorCallBackListener {
	interface OnLoginProcessListener {
		void finishLoginProcess(int code);

		void finishLogoutProcess(int code);
	}

	interface OnPayProcessListener {
		void finishPayProcess(int code);
	}

	interface OnExitPlatformListener {
		void onExitPlatform();
	}

	interface OnCallbackListener {
		void callback(int code);
	}
}
