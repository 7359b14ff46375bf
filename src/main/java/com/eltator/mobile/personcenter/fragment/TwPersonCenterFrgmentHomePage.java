package com.eltator.mobile.personcenter.fragment;

import android.app.DialogFragment;

import com.eltator.mobile.TwListeners;

/** The personal center; not in yet. */
public class TwPersonCenterFrgmentHomePage extends DialogFragment {
	public static void setOnLogoutFinishListener(TwListeners.OnLogoutFinishListener listener) {
	}
}
