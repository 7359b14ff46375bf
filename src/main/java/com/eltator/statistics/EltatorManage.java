/*
 * Reports the game's first run to the server's "activate" path with the game id, device id, agent
 * id and site id. Each call sends again until an answer succeeds, because the flag stores isOk of
 * the answer, which is false after any failure.
 */
package com.eltator.statistics;

import android.app.Activity;

import com.eltator.mobile.base.CommonFunctionUtils;
import com.eltator.mobile.service.SystemService;
import com.eltator.mobile.utils.ImageUtils;
import com.eltator.statistics.util.Util;

public class EltatorManage {
	private static final EltatorManage instance = new EltatorManage();

	public static EltatorManage getInstance() {
		return instance;
	}

	public void activateGame(Activity act) {
		if (!ImageUtils.getSharePreferences(act).getBoolean("eltator_activated", false)) {
			SystemService.getInstance().request(act, "activate", json -> ImageUtils
					.setSharePreferences(act, "eltator_activated", SystemService.isOk(json)),
					"gameid", Util.getIntFromMateData(act, "ELTATOR_GAME_ID") + "", "device",
					Util.getDeviceParams(act), "agent_id", CommonFunctionUtils.getAgentId(act),
					"site_id", CommonFunctionUtils.getPlaceId(act));
		}
	}
}
