/*
 * Caches one notice image URL per app id. getPopWinAddress fills the cache asynchronously from the
 * "notice" request, whose callback runs on the main thread. A failed answer leaves any earlier
 * entry in place, and getImgPath gives null until one exists.
 */
package com.eltator.mobile.gamenotice.jsonUtil;

import android.app.Activity;

import com.eltator.mobile.service.SystemService;

import java.util.*;

public class GetImgPath {
	private static final GetImgPath instance = new GetImgPath();
	private final Map<String, String> imgPaths = new HashMap<>();

	public static GetImgPath getInstance() {
		return instance;
	}

	public void getPopWinAddress(String appId, Activity act) {
		SystemService.getInstance().request(act, "notice", json -> {
			if (SystemService.isOk(json)) {
				imgPaths.put(appId, json.optString("img"));
			}
		}, "appid", appId);
	}

	public String getImgPath(String appId) {
		return imgPaths.get(appId);
	}
}
