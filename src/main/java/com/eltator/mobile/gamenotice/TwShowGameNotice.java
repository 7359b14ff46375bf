/*
 * Shows the notice image URL cached for an app id in a web dialog; nothing appears until
 * GetImgPath.getPopWinAddress has stored a URL for that id.
 */
package com.eltator.mobile.gamenotice;

import android.app.Activity;

import com.eltator.mobile.TwControlCenter;
import com.eltator.mobile.gamenotice.jsonUtil.GetImgPath;

public class TwShowGameNotice {
	private static final TwShowGameNotice instance = new TwShowGameNotice();

	public static TwShowGameNotice getInstance() {
		return instance;
	}

	public void show(Activity act, String appId) {
		String path = GetImgPath.getInstance().getImgPath(appId);
		if (path != null) {
			TwControlCenter.getInstance().showWeb(act, path);
		}
	}
}
