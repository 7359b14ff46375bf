package com.u8.sdk.utils;

/** Stand-in for the host's array tools. */
public class Arrays {
	public static boolean contain(String[] array, String value) {
		return java.util.Arrays.asList(array).contains(value);
	}
}
