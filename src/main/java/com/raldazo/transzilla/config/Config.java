/*
 * Holds one fixed instance of the app's settings, built once when the class loads and reached only
 * through getConfig(). Every getter returns a constant, except the two address getters, which
 * check a system property first and fall back to the built-in value.
 */
package com.raldazo.transzilla.config;

import com.raldazo.common.config.LibConfig;

/**
 * The app's settings: this is the free build, sold on Google Play, with ads and daily limits. The
 * translation service's and the dictionary server's addresses are the system properties
 * "translate.service.url" and "dictionaries.url" when they are set, so that a run can point the
 * app at servers on its own machine.
 */
public class Config extends LibConfig {
    public static final String SERVICE_URL_PROPERTY = "translate.service.url";
    private static final String SERVICE_URL = "https://api.raldazo.com/translate";
    public static final String DICTIONARIES_URL_PROPERTY = "dictionaries.url";
    private static final String DICTIONARIES_URL = "http://dict.raldazo.com/dictionaries";

    /**
     * Created at class load, so the constructor's field values are in place before anyone calls
     * getConfig().
     */
    private static final Config config = new Config();

    /**
     * Private, so the instance from getConfig() is the only one.
     */
    private Config() {
        appPackage = "com.jalnoto.translatorpro";
        appPublisher = "Jalnoto";
        appEmail = "support@jalnoto.com";
        twiterUrl = "https://twitter.com/jalnoto";
        facebookUrl = "https://www.facebook.com/jalnoto";
        upgradePackage = "com.jalnoto.translatorpro.noads";
        flurryKey = "";
        mopubAdId = "";
        admobAds = true;
    }

    public static Config getConfig() {
        return config;
    }

    /** The free build: upgrades come only through GetJar or a promo code. */
    public boolean isPaid() {
        return false;
    }

    /** Shows the ads even where an upgrade would hide them. */
    public boolean isForceAds() {
        return false;
    }

    public boolean isGetJar() {
        return true;
    }

    public int getGetJarNoAdsPrice() {
        return 500;
    }

    public boolean isShowSupport() {
        return true;
    }

    /** Translations a day, before and after an upgrade. */
    public int getDailyTranslationLimitFree() {
        return 50;
    }

    public int getDailyTranslationLimitPaid() {
        return 1000;
    }

    /** Spanish's position in the toLanguages array. */
    public int getDefaultToLang() {
        return 60;
    }

    /** Translations and dictionary answers are kept for the rest of the run. */
    public boolean isCacheEnabled() {
        return true;
    }

    public String getCountlyAppKey() {
        return "";
    }

    public String getBugsenseApiKey() {
        return "";
    }

    public String getTranslateServiceUrl() {
        // The property is read on every call, so setting it later still takes effect; when it is
        // unset, the built-in address is used.
        return System.getProperty(SERVICE_URL_PROPERTY, SERVICE_URL);
    }

    /** Where the dictionary files are downloaded from. */
    public String getDictionariesUrl() {
        // As with the service address, the property is read on every call and overrides the
        // built-in value whenever it is set.
        return System.getProperty(DICTIONARIES_URL_PROPERTY, DICTIONARIES_URL);
    }
}
