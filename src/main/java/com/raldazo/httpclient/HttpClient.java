/*
 * Builds a form body, sends it over HttpURLConnection and turns the answer into a String through
 * read(). Each call opens and disconnects its own connection, so an instance holds no state and
 * can be shared, as Translate's static instance is.
 */
package com.raldazo.httpclient;

import com.b.a.a.f;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * Posts forms and reads the answer as UTF-8 text.
 */
public class HttpClient {
    /**
     * Applied to both connect and read, so a stalled call fails with an IOException after up to 15
     * s at each stage.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Posts the parameters form-encoded and returns the body of a 2xx answer. Any other status
     * throws HttpException whose message is the status code, a space and the body, e.g.
     * "404 Not Found".
     */
    public String post(String url, f params) throws IOException, HttpException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.b().entrySet()) {
            // For example, text "a b" and from "en" give text=a+b&from=en, since URLEncoder turns
            // spaces into +.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // Any 2xx passes, and a 204 gives "". A 404 whose body is Not Found throws "404 Not
            // Found".
            if (status / 100 != 2) {
                throw new HttpException(status + " " + read(connection.getErrorStream()));
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream gives null when the error carries no body, and the message is then just
        // the code and a space.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        return body.toString("UTF-8");
    }
}
