package com.quasanor.winterblob.desktop;

import com.quasanor.winterblob.utils.AndroidInterface;

/**
 * Stand-in for the phone's ad service, which the desktop program does not have: asked for an
 * interstitial ad, it shows nothing.
 */
public class NoAdsInterface implements AndroidInterface
{
    @Override
    public void showInterstitialAd()
    {
    }
}
