/*
 * Reads and writes the single private preferences file "eltator", which holds the saved account,
 * password, auto-login and activation flags. Writes use apply, so they persist asynchronously.
 */
package com.eltator.mobile.utils;

import android.content.*;

public class ImageUtils {
	public static SharedPreferences getSharePreferences(Context ctx) {
		return ctx.getSharedPreferences("eltator", Context.MODE_PRIVATE);
	}

	public static void setSharePreferences(Context ctx, String key, boolean value) {
		getSharePreferences(ctx).edit().putBoolean(key, value).apply();
	}

	public static void setSharePreferences(Context ctx, String key, String value) {
		getSharePreferences(ctx).edit().putString(key, value).apply();
	}
}
