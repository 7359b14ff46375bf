/*
 * Builds server URLs from the ELTATOR_SERVER_URL meta-data and fetches JSON answers from them on a
 * background thread. request hands each answer to its callback on the main looper, so callers may
 * touch views; the answer is null when the fetch or parse failed. isOk treats null or a missing
 * code as failure.
 */
package com.eltator.mobile.service;

import android.content.Context;
import android.net.Uri;
import android.os.*;
import android.util.Log;

import com.eltator.mobile.TwControlCenter;
import com.eltator.statistics.util.Util;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.function.Consumer;

public class SystemService {
	private static final SystemService instance = new SystemService();
	private boolean debug;

	public static SystemService getInstance() {
		return instance;
	}

	public static boolean isOk(JSONObject json) {
		// A missing code reads as -1, so only an explicit 0 counts.
		return json != null && json.optInt("code", -1) == 0;
	}

	public void setDebugMode() {
		debug = true;
	}

	/**
	 * params alternate name and value and must come in pairs; url(ctx, "bbs", "appid", "1") gives
	 * the server URL plus "bbs?appid=1", with values encoded.
	 */
	public String url(Context ctx, String path, String... params) {
		Uri.Builder url = Uri.parse(Util.getStringFromMateData(ctx, "ELTATOR_SERVER_URL") + path)
				.buildUpon();
		for (int i = 0; i < params.length; i += 2) {
			url.appendQueryParameter(params[i], params[i + 1]);
		}
		return url.toString();
	}

	public void request(Context ctx, String path, Consumer<JSONObject> callback, String... params) {
		String url = url(ctx, path, params);
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			JSONObject json = null;
			// Any exception, from connecting, reading or parsing, leaves json null; the callback
			// still runs.
			try (InputStream in = new URL(url).openStream()) {
				json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Logs under the tag "SystemService" only after setDebugMode.
			if (debug) {
				Log.i("SystemService", url + " -> " + json);
			}
			// Copied into a final local for the posted lambda.
			JSONObject answer = json;
			main.post(() -> callback.accept(answer));
		}).start();
	}

	public void upDataToServer(int dataType, String gameId, String mType, int serverID,
			String serverName, String userId, String roleId, String roleName, String roleLevel,
			int moneyNum) {
		// Needs inital to have run, since the context comes from the app info; the answer is
		// ignored.
		request(TwControlCenter.getInstance().getAppInfo().getCtx(), "updata", json -> {
		}, "datatype", dataType + "", "gameid", gameId, "mtype", mType, "serverid", serverID + "",
				"servername", serverName, "userid", userId, "roleid", roleId, "rolename", roleName,
				"rolelevel", roleLevel, "money", moneyNum + "");
	}
}
