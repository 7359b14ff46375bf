package com.eltator.mobile.status;

import org.json.JSONObject;

public class TwBaseInfo {
	public static SessionObj gSessionObj;

	public static class SessionObj {
		private final String uid, uname, sessionid;

		public SessionObj(JSONObject json) {
			uid = json.optString("uid");
			uname = json.optString("uname");
			sessionid = json.optString("sessionid");
		}

		public String getUid() {
			return uid;
		}

		public String getUname() {
			return uname;
		}

		public String getSessionid() {
			return sessionid;
		}
	}
}
