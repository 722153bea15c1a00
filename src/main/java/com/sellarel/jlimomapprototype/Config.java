package com.sellarel.jlimomapprototype;

/**
 * The company's URLs, set by the app at run time; empty, never null, until set.
 */
public class Config {

	private static String baseUrl = "";
	private static String jlimoAPIUrl = "";

	public static String getBaseUrl() {
		return baseUrl;
	}

	public static void setBaseUrl(String baseUrl) {
		Config.baseUrl = baseUrl;
	}

	public static String getJlimoAPIUrl() {
		return jlimoAPIUrl;
	}

	public static void setJlimoAPIUrl(String jlimoAPIUrl) {
		Config.jlimoAPIUrl = jlimoAPIUrl;
	}
}
