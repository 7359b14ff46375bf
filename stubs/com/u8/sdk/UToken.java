package com.u8.sdk;

/** Stand-in for the host's login token. */
public record UToken(int userID) {
	public int getUserID() {
		return userID;
	}
}
