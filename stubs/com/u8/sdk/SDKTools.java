package com.u8.sdk;

import android.content.Context;
import android.net.ConnectivityManager;

/** Stand-in for the host's tools. */
public class SDKTools {
	public static boolean isNetworkAvailable(Context ctx) {
		return ctx.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() != null;
	}
}
