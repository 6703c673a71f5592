/*
 * Mutable level and tag pair that the request logging interceptor reads before printing.
 */
package com.galdetec.download.http;

final class LogSettings {
	int level;
	String tag;
}
