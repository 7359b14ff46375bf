package com.u8.sdk;

/** Stand-in for the host's user plug-in. */
public abstract class U8UserAdapter {
	public abstract boolean isSupportMethod(String method);

	public abstract void login();

	public abstract void submitExtraData(UserExtraData data);
}
