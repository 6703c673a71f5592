/*
 * Wraps one pooled Apache HttpClient and gives the downloads a single execute call, plus a
 * one-line request printer for logs. The constructor fills logSettings before it builds the
 * client. It then hands the interceptor this instance, whose logSettings the interceptor can read
 * on every request. The connection manager is pooled, so one instance can serve several download
 * threads at once, within that manager's per-route and total limits.
 */
package com.galdetec.download.http;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import java.io.IOException;

/**
 * The HTTP client of the downloads. Each request is logged through LogRequestInterceptor under
 * the client's tag, when that tag is loggable at verbose level. It speaks plain HTTP only: the
 * platform's own org.apache.http.conn.ssl classes hide the library's.
 */
public class DownloadHttpClient {
    /** Null turns request logging off. */
    LogSettings logSettings;
    /**
     * Built once in the constructor and reused for every request. Callers must consume or close
     * each response entity so its pooled connection is freed.
     */
    private final CloseableHttpClient client;

    public DownloadHttpClient(String logTag) {
        logSettings = new LogSettings();
        logSettings.tag = logTag;
        logSettings.level = android.util.Log.VERBOSE;
        client = HttpClients.custom()
                .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder
                        .<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
                .addInterceptorFirst(new LogRequestInterceptor(this)).build();
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    /**
     * The request as one line: method, URI and, if asked, its headers; an Authorization header's
     * value is left out.
     */
    public static String toLogString(HttpUriRequest request, boolean withHeaders) {
        StringBuilder line = new StringBuilder(request.getMethod()).append(' ').append(request.getURI());
        if (withHeaders) {
            for (Header header : request.getAllHeaders()) {
                // The name is matched ignoring case, so "authorization" is hidden too. For
                // example, a header Accept: text/plain prints as -H "Accept: text/plain".
                boolean secret = "Authorization".equalsIgnoreCase(header.getName());
                line.append(" -H \"").append(header.getName()).append(": ")
                        .append(secret ? "..." : header.getValue()).append('"');
            }
        }
        return line.toString();
    }
}
