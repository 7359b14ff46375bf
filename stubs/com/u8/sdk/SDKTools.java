package com.u8.sdk;

import android.content.Context;
import android.net.ConnectivityManager;

/** Stand-in for the host's tools. */
public class SDKTools {
	public static boolean isNetworkAvailable(Context ctx) {
		return ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo() != null;
	}
}
