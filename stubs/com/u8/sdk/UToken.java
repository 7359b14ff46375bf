package com.u8.sdk;

/** Stand-in for the host's login token. */
public class UToken {
	private final int userID;

	public UToken(int userID) {
		this.userID = userID;
	}

	public int getUserID() {
		return userID;
	}
}
