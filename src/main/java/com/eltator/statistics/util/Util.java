/*
 * Reads the manifest's application meta-data and the device's ANDROID_ID. When the package can't
 * be found, lookups use an empty bundle, so ints read 0 and strings null. Strings go through
 * toString, so a numeric value such as 7 comes back as "7".
 */
package com.eltator.statistics.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

public class Util {
	private static Bundle metaData(Context ctx) {
		try {
			return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return Bundle.EMPTY;
		}
	}

	public static int getIntFromMateData(Context ctx, String key) {
		return metaData(ctx).getInt(key);
	}

	public static String getStringFromMateData(Context ctx, String key) {
		Object value = metaData(ctx).get(key);
		return value == null ? null : value.toString();
	}

	public static String getDeviceParams(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
