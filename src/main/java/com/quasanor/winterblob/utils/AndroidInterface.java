/*
 * Single callback the platform layer implements to show an interstitial ad.
 */
package com.quasanor.winterblob.utils;

public interface AndroidInterface {
    public abstract void showInterstitialAd();
}
