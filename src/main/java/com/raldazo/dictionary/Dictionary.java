/*
 * Calls the service's "dictionary" path through Translate.request, so it shares that method's
 * cache and error mapping.
 */
package com.raldazo.dictionary;

import com.raldazo.translate.Language;
import com.raldazo.translate.Translate;
import com.raldazo.translate.exceptions.MicrosoftLimitException;
import com.raldazo.translate.exceptions.RaldazoTranslateException;

/**
 * Looks a word up in the translation service's dictionary.
 */
public class Dictionary {

    /**
     * The meanings of the word, a line each: "1.meaning", "2.meaning", ...; "" when the
     * dictionary has no entry for it.
     */
    public static String execute(String word, Language from, Language to, boolean useCache)
            throws RaldazoTranslateException, MicrosoftLimitException {
        String meanings = Translate.request("dictionary", word, from, to, useCache);
        // request returns null on a 404, and that null is cached too. Here it becomes "", so
        // callers test for an empty string rather than catch. Other failures pass through as the
        // declared exceptions.
        return meanings == null ? "" : meanings;
    }
}
