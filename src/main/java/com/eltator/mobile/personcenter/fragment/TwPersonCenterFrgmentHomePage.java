/*
 * Dialog fragment that shows the saved account with two buttons. Logout clears the session through
 * TwControlCenter.logout and then runs the listener set by setOnLogoutFinishListener. Close runs
 * the platform's exit listener.
 */
package com.eltator.mobile.personcenter.fragment;

import android.app.*;
import android.os.Bundle;

import com.eltator.mobile.*;

public class TwPersonCenterFrgmentHomePage extends DialogFragment {
	/**
	 * Static, so one listener serves every instance and lasts until replaced.
	 */
	private static TwListeners.OnLogoutFinishListener logoutFinishListener;

	public static void setOnLogoutFinishListener(TwListeners.OnLogoutFinishListener listener) {
		logoutFinishListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		TwControlCenter center = TwControlCenter.getInstance();
		return new AlertDialog.Builder(getActivity()).setMessage(center.getAccount(getActivity()))
				.setPositiveButton("Logout", (d, w) -> {
					center.logout(getActivity(), null);
					if (logoutFinishListener != null) {
						logoutFinishListener.onLogoutFinish();
					}
				}).setNegativeButton("Close", (d, w) -> center.exitPlatform()).create();
	}
}
