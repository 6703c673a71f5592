/*
 * Runs Translate and Dictionary against a local HTTP service that allows three requests per test.
 * The service is pointed to through a system property set before each test and cleared after.
 * Besides plain answers, the tests cover a query the service cannot answer, the quota running out
 * while a cached answer still returns, and the service being unreachable.
 */
package com.raldazo.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raldazo.dictionary.Dictionary;
import com.raldazo.translate.exceptions.MicrosoftLimitException;
import com.raldazo.translate.exceptions.RaldazoTranslateException;
import com.raldazo.transzilla.config.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.TranslationService;

/** Translate and Dictionary against the stand-in translation service on this machine. */
public class TranslateTest {
    private static final int QUOTA = 3;
    private HttpServer service;

    @Before
    public void startService() throws Exception {
        service = TranslationService.start(0, QUOTA);
        System.setProperty(Config.SERVICE_URL_PROPERTY,
                "http://127.0.0.1:" + service.getAddress().getPort());
    }

    @After
    public void stopService() {
        service.stop(0);
        System.clearProperty(Config.SERVICE_URL_PROPERTY);
    }

    @Test
    public void translatesAPhraseAndLooksAWordUp() throws Exception {
        // Each word comes back reversed behind the target-language tag. The dictionary numbers its
        // entries, one per line.
        assertEquals("[es] doog gninrom",
                Translate.execute("good morning", Language.ENGLISH, Language.SPANISH, false));
        assertEquals("1.[fr] esuoh\n2.[fr] HOUSE",
                Dictionary.execute("house", Language.ENGLISH, Language.FRENCH, false));
    }

    @Test
    public void noAnswerIsNotFoundForTranslateAndEmptyForTheDictionary() throws Exception {
        // With no match, the dictionary gives an empty string, while Translate throws with Not
        // Found in its message.
        assertEquals("", Dictionary.execute("r2d2", Language.ENGLISH, Language.FRENCH, false));
        try {
            Translate.execute("12345", Language.ENGLISH, Language.FRENCH, false);
            fail();
        } catch (RaldazoTranslateException e) {
            assertTrue(e.getMessage().contains("Not Found"));
        }
    }

    @Test
    public void aUsedUpQuotaIsTheLimitButCachedAnswersStay() throws Exception {
        // Trace with QUOTA 3: this cat call is request 1 and the loop makes requests 2 and 3. The
        // cached cat call below reaches no service. The last dog call would be request 4, over the
        // quota.
        String cached = Translate.execute("cat", Language.ENGLISH, Language.GERMAN, true);
        for (int i = 1; i < QUOTA; i++) {
            Translate.execute("dog", Language.ENGLISH, Language.GERMAN, false);
        }
        assertEquals(cached, Translate.execute("cat", Language.ENGLISH, Language.GERMAN, true));
        try {
            Translate.execute("dog", Language.ENGLISH, Language.GERMAN, false);
            fail();
        } catch (MicrosoftLimitException expected) {
        }
    }

    @Test
    public void anUnreachableServiceSendsTheTranslationToTheWebView() throws Exception {
        // With nothing listening anymore, Translate fails with a message naming WebView, where the
        // app sends the translation instead.
        service.stop(0);
        try {
            Translate.execute("tree", Language.ENGLISH, Language.ITALIAN, false);
            fail();
        } catch (RaldazoTranslateException e) {
            assertTrue(e.getMessage().contains("WebView"));
        }
    }
}
