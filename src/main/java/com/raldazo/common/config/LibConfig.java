/*
 * Holds fields that only subclasses set, each with a plain getter. Nothing here assigns them, so
 * each keeps Java's default, null or false, until the subclass does. The static getConfig reaches
 * down to the app's Config, so library code can read these settings without naming the app class.
 */
package com.raldazo.common.config;

import com.raldazo.transzilla.config.Config;

/**
 * The settings that the common library reads: the app's identity, its store and social links, and
 * its ad networks. The app's Config extends it and is the one instance.
 */
public class LibConfig {
    protected String appPackage;
    protected String appPublisher;
    protected String appEmail;
    /** Null leaves the exit menu's row out. */
    protected String twiterUrl;
    /** Null leaves the exit menu's row out. */
    protected String facebookUrl;
    /** The paid app that removes the ads; "" leaves the exit menu's row out. */
    protected String upgradePackage;
    protected String flurryKey;
    protected String mopubAdId;
    protected boolean admobAds;
    protected boolean moPub;
    protected boolean amazon;
    protected boolean samsungApps;

    /**
     * Static, so it can't be overridden. It returns whatever Config.getConfig() returns, the app's
     * subclass, typed as this base.
     */
    public static LibConfig getConfig() {
        return Config.getConfig();
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppPublisher() {
        return appPublisher;
    }

    public String getAppEmail() {
        return appEmail;
    }

    public String getTwiterUrl() {
        return twiterUrl;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getUpgradePackage() {
        return upgradePackage;
    }

    public String getFlurryKey() {
        return flurryKey;
    }

    public String getMopubAdId() {
        return mopubAdId;
    }

    public boolean isAdmobAds() {
        return admobAds;
    }

    public boolean isMoPub() {
        return moPub;
    }

    /** Sold through Amazon's store: store links go there. */
    public boolean isAmazon() {
        return amazon;
    }

    /** Sold through Samsung's store: store links go there. */
    public boolean isSamsungApps() {
        return samsungApps;
    }
}
