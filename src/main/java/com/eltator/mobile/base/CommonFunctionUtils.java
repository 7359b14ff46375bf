/*
 * Reads the agent and site ids from manifest meta-data as strings, null when a key is absent;
 * activation sends both.
 */
package com.eltator.mobile.base;

import android.content.Context;

import com.eltator.statistics.util.Util;

public class CommonFunctionUtils {
	public static String getAgentId(Context ctx) {
		return Util.getStringFromMateData(ctx, "ELTATOR_AGENT_ID");
	}

	public static String getPlaceId(Context ctx) {
		return Util.getStringFromMateData(ctx, "ELTATOR_SITE_ID");
	}
}
