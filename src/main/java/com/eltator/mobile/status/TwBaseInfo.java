/*
 * Holds the current session globally; null means logged out, and login and logout set it.
 */
package com.eltator.mobile.status;

public class TwBaseInfo {
	public static SessionObj gSessionObj;

	public record SessionObj(String uid, String uname, String sessionid) {
		public String getUname() {
			return uname;
		}

		public String getSessionid() {
			return sessionid;
		}
	}
}
