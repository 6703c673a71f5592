/*
 * Maps each language to three strings and a flag fixed at declaration, with lookups in both
 * directions. fromString goes from display name to constant; getName and toString go back to the
 * name and the service code; getLocale builds a java.util.Locale. Because toString is overridden,
 * printing or concatenating a constant yields its code, "en" for ENGLISH, while name() still
 * yields the constant's own name.
 */
package com.raldazo.translate;

import java.util.Locale;

/**
 * The languages the app translates between. Each has the display name that the language arrays
 * hold, the code that the translation service and the web translator take, and the locale that
 * speech recognition and text-to-speech use. Mongolian and Sanskrit are known to the dictionaries
 * only, so the arrays leave them out.
 */
public enum Language {
    /**
     * Its code "auto" is sent as is, and its null locale makes getLocale return null.
     */
    AUTO_DETECT("Auto Detect", "auto", null, false),
    AFRIKAANS("Afrikaans", "af", "af", false),
    ALBANIAN("Albanian", "sq", "sq", false),
    ARABIC("Arabic", "ar", "ar", false),
    ARMENIAN("Armenian", "hy", "hy", false),
    AZERBAIJANI("Azerbaijani", "az", "az", false),
    BASQUE("Basque", "eu", "eu", false),
    BELARUSIAN("Belarusian", "be", "be", false),
    BENGALI("Bengali", "bn", "bn", false),
    BOSNIAN("Bosnian", "bs", "bs", false),
    BULGARIAN("Bulgarian", "bg", "bg", false),
    CATALAN("Catalan", "ca", "ca", false),
    /**
     * The true flags mark Chinese, its two script variants, Japanese and Korean.
     */
    CHINESE("Chinese", "zh", "zh", true),
    /**
     * Service codes use a hyphen and locales an underscore, because getLocale splits on "_" only.
     */
    CHINESE_SIMPLIFIED("Chinese Simplified", "zh-CN", "zh_CN", true),
    CHINESE_TRADITIONAL("Chinese Traditional", "zh-TW", "zh_TW", true),
    CROATIAN("Croatian", "hr", "hr", false),
    CZECH("Czech", "cs", "cs", false),
    DANISH("Danish", "da", "da", false),
    DUTCH("Dutch", "nl", "nl", false),
    ENGLISH("English", "en", "en", false),
    ESPERANTO("Esperanto", "eo", "eo", false),
    ESTONIAN("Estonian", "et", "et", false),
    FILIPINO("Filipino", "fil", "fil", false),
    FINNISH("Finnish", "fi", "fi", false),
    FRENCH("French", "fr", "fr", false),
    GALICIAN("Galician", "gl", "gl", false),
    GEORGIAN("Georgian", "ka", "ka", false),
    GERMAN("German", "de", "de", false),
    GREEK("Greek", "el", "el", false),
    GUJARATI("Gujarati", "gu", "gu", false),
    HAITIAN_CREOLE("Haitian Creole", "ht", "ht", false),
    /**
     * Code and locale differ here, iw against he, as they do for Indonesian and Javanese below.
     * Keep both as they are, since the service and Locale read different fields.
     */
    HEBREW("Hebrew", "iw", "he", false),
    HINDI("Hindi", "hi", "hi", false),
    HMONG("Hmong", "hmn", "hmn", false),
    HMONG_DAW("Hmong Daw", "mww", "mww", false),
    HUNGARIAN("Hungarian", "hu", "hu", false),
    ICELANDIC("Icelandic", "is", "is", false),
    INDONESIAN("Indonesian", "id", "in", false),
    IRISH("Irish", "ga", "ga", false),
    ITALIAN("Italian", "it", "it", false),
    JAPANESE("Japanese", "ja", "ja", true),
    JAVANESE("Javanese", "jw", "jv", false),
    KANNADA("Kannada", "kn", "kn", false),
    KOREAN("Korean", "ko", "ko", true),
    LAO("Lao", "lo", "lo", false),
    LATIN("Latin", "la", "la", false),
    LATVIAN("Latvian", "lv", "lv", false),
    LITHUANIAN("Lithuanian", "lt", "lt", false),
    MACEDONIAN("Macedonian", "mk", "mk", false),
    MALAY("Malay", "ms", "ms", false),
    MALTESE("Maltese", "mt", "mt", false),
    MARATHI("Marathi", "mr", "mr", false),
    NORWEGIAN("Norwegian", "no", "no", false),
    PERSIAN("Persian", "fa", "fa", false),
    POLISH("Polish", "pl", "pl", false),
    PORTUGUESE("Portuguese", "pt", "pt", false),
    ROMANIAN("Romanian", "ro", "ro", false),
    RUSSIAN("Russian", "ru", "ru", false),
    SERBIAN("Serbian", "sr", "sr", false),
    SLOVAK("Slovak", "sk", "sk", false),
    SLOVENIAN("Slovenian", "sl", "sl", false),
    SPANISH("Spanish", "es", "es", false),
    SWAHILI("Swahili", "sw", "sw", false),
    SWEDISH("Swedish", "sv", "sv", false),
    TAGALOG("Tagalog", "tl", "tl", false),
    TAMIL("Tamil", "ta", "ta", false),
    TELUGU("Telugu", "te", "te", false),
    THAI("Thai", "th", "th", false),
    TURKISH("Turkish", "tr", "tr", false),
    UKRANIAN("Ukrainian", "uk", "uk", false),
    URDU("Urdu", "ur", "ur", false),
    VIETNAMESE("Vietnamese", "vi", "vi", false),
    WELSH("Welsh", "cy", "cy", false),
    YIDDISH("Yiddish", "yi", "yi", false),
    MONGOLIAN("Mongolian", "mn", "mn", false),
    SANSKRIT("Sanskrit", "sa", "sa", false);

    /**
     * fromString matches this exactly and getName returns it; it links the UI arrays to the
     * constants.
     */
    private final String name;
    private final String code;
    /**
     * A language, or a language and a country joined by "_"; null only for AUTO_DETECT.
     */
    private final String locale;
    private final boolean hieroglyphic;

    Language(String name, String code, String locale, boolean hieroglyphic) {
        this.name = name;
        this.code = code;
        this.locale = locale;
        this.hieroglyphic = hieroglyphic;
    }

    /** The language whose display name this is, or null for a name that is not known. */
    public static Language fromString(String name) {
        // Scans values() in declaration order. The match is case-sensitive, and a null name
        // matches nothing and gives null.
        for (Language language : values()) {
            if (language.name.equals(name)) {
                return language;
            }
        }
        return null;
    }

    /**
     * Package-private: code outside the package reaches the name through StringLanguage.
     */
    String getName() {
        return name;
    }

    /** Null for AUTO_DETECT, which names no language; "zh_CN" gives language zh, country CN. */
    public Locale getLocale() {
        if (locale == null) {
            return null;
        }
        // "zh_TW" splits into zh and TW, giving Locale("zh", "TW"); "en" stays one part.
        String[] parts = locale.split("_");
        return parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]);
    }

    public String getCountryCode() {
        return code;
    }

    /** Written without spaces between words, so a single word can't be told from a phrase. */
    public boolean isHieroglyphic() {
        return hieroglyphic;
    }

    /** The code of the translation service and of the web translator's language options. */
    @Override
    public String toString() {
        // Translate's cache key and form fields rely on this: from ENGLISH to FRENCH sends "en"
        // and "fr".
        return code;
    }
}
