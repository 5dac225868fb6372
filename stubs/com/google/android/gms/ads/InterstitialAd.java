// Stand-in for Google Mobile Ads' InterstitialAd: never loads an ad; see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.listener = adListener;
    }

    /** False unless a test called fillForTest(). */
    public boolean isLoaded() {
        return loaded;
    }

    /** Test hook: makes the ad count as loaded, so the next show() closes it at once. */
    public void fillForTest() {
        loaded = true;
    }

    /** Nothing ever loads and no callback runs. */
    public void loadAd(AdRequest request) {
    }

    /** When loaded (only through the test hook), the ad is "closed" at once (onAdClosed). */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
