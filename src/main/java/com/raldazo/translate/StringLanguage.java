/*
 * One eager instance whose only method returns the package-private display name.
 */
package com.raldazo.translate;

/**
 * Turns a Language into the display name that the language arrays, the history rows and the
 * cache lookups use.
 */
public class StringLanguage {
    private static final StringLanguage instance = new StringLanguage();

    public static StringLanguage getInstance() {
        return instance;
    }

    public String lang2Str(Language language) {
        // ENGLISH gives "English", where toString would give "en".
        return language.getName();
    }
}
