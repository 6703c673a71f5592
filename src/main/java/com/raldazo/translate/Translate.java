/*
 * request is the single route to the service. It builds a key, consults the static cache, posts
 * through the shared HttpClient and maps HTTP failures onto the two checked exceptions. execute
 * adds only the rule that a missing translation is an error. Dictionary calls request directly
 * with another path, so both share the cache.
 */
package com.raldazo.translate;

import com.b.a.a.f;
import com.raldazo.httpclient.HttpClient;
import com.raldazo.translate.exceptions.MicrosoftLimitException;
import com.raldazo.translate.exceptions.RaldazoTranslateException;
import com.raldazo.transzilla.config.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * Translates text through the translation service (Config's service URL). The service answers a
 * form post with the text, "from" and "to" (Language codes) by the translation; 404 when it has
 * none, 429 when its quota is used up.
 */
public class Translate {
    private static final HttpClient client = new HttpClient();
    /** Answers kept for the rest of the run, by service path, languages and text. */
    private static final Map<String, String> cache = new HashMap<String, String>();

    /**
     * @param useCache take an answer given before for the same request, and keep this one
     * @throws RaldazoTranslateException "Not Found" when the service has no translation; a
     *         message with "WebView" when the service can't be reached, so the web page is used
     * @throws MicrosoftLimitException when the service's quota is used up
     */
    public static String execute(String text, Language from, Language to, boolean useCache)
            throws RaldazoTranslateException, MicrosoftLimitException {
        String translation = request("translate", text, from, to, useCache);
        if (translation == null) {
            throw new RaldazoTranslateException("Not Found: " + text);
        }
        return translation;
    }

    /**
     * Posts text, from and to to the service's path; null when the service answers 404.
     */
    public static String request(String path, String text, Language from, Language to,
            boolean useCache) throws RaldazoTranslateException, MicrosoftLimitException {
        // For example, translate|en|fr|hello. Codes contain no "|" and the text comes last, so
        // different requests never share a key.
        String key = path + '|' + from + '|' + to + '|' + text;
        if (useCache) {
            synchronized (cache) {
                // containsKey rather than a null check, because a 404 is cached as null and must
                // also short-circuit.
                if (cache.containsKey(key)) {
                    return cache.get(key);
                }
            }
        }
        f params = new f();
        params.a("text", text);
        params.a("from", from.toString());
        params.a("to", to.toString());
        String answer;
        try {
            // The URL is the configured base, a slash and the path, such as base/translate.
            answer = client.post(Config.getConfig().getTranslateServiceUrl() + "/" + path, params);
        } catch (HttpException e) {
            // HttpClient puts the status code first in the message, so the prefix tells 429 apart
            // from 404 and from every other status.
            if (e.getMessage().startsWith("429")) {
                throw new MicrosoftLimitException(e.getMessage());
            }
            if (!e.getMessage().startsWith("404")) {
                throw new RaldazoTranslateException(e.getMessage(), e);
            }
            answer = null;
        } catch (IOException e) {
            throw new RaldazoTranslateException("Service unreachable, translate in the WebView", e);
        }
        // Lookup and store take the lock separately, so two equal requests in flight both post,
        // and the later answer is the one kept.
        if (useCache) {
            synchronized (cache) {
                cache.put(key, answer);
            }
        }
        return answer;
    }
}
