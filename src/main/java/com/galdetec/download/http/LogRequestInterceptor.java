package com.galdetec.download.http;

import com.raldazo.transzilla.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * An {@link HttpRequestInterceptor HttpRequestInterceptor} that conditionally logs the requests sent via a
 * {@link DownloadHttpClient DownloadHttpClient} based on that client's logging settings.
 */
final class LogRequestInterceptor implements HttpRequestInterceptor {
	final DownloadHttpClient downloader;

	LogRequestInterceptor(DownloadHttpClient downloader) {
		this.downloader = downloader;
	}

	public void process(HttpRequest request, HttpContext context) {
		// Read once so the null check and the logging use the same settings.
		final LogSettings logSettings = downloader.logSettings;

		// Skips logging with no settings, a level the tag does not allow, or a request that is not
		// an HttpUriRequest.
		if (logSettings != null && Log.isLoggable(logSettings.tag, logSettings.level) && request instanceof HttpUriRequest) {
			Log.println(logSettings.level, logSettings.tag, DownloadHttpClient.toLogString((HttpUriRequest) request, false));
		}
	}
}
