package com.u8.sdk;

/** Stand-in for the host's pay plug-in. */
public interface IPay {
	void pay(PayParams data);

	boolean isSupportMethod(String method);
}
