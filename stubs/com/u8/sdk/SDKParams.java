package com.u8.sdk;

/** Stand-in for the host's plug-in parameters. */
public class SDKParams {
}
