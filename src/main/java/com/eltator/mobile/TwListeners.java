/*
 * Holds the callback the personal center dialog runs after its Logout button has logged out.
 */
package com.eltator.mobile;

public interface TwListeners {
	interface OnLogoutFinishListener {
		void onLogoutFinish();
	}
}
