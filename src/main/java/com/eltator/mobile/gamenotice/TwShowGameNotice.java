package com.eltator.mobile.gamenotice;

import android.app.Activity;

/** Shows the game notice; not in yet. */
public class TwShowGameNotice {
	private static final TwShowGameNotice instance = new TwShowGameNotice();

	public static TwShowGameNotice getInstance() {
		return instance;
	}

	public void show(Activity act, String appId) {
	}
}
