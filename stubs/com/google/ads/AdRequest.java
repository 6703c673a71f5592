/*
 * Stand-in for the old AdMob SDK's ad request (com.google.ads.AdRequest), which no registry serves.
 */
package com.google.ads;

public class AdRequest {
    public static final String TEST_EMULATOR = "emulator";

    /**
     * Ignored, unlike AdMob.
     */
    public void addTestDevice(String device) {
    }
}
