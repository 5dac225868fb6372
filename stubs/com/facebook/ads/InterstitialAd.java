// Stand-in for Facebook Audience Network's InterstitialAd: never loads an ad; see README.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /** Nothing ever loads and no callback runs. */
    public void loadAd() {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Drops the listener; the ad no longer shows. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    /** False unless a test called fillForTest(). */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Test hook: makes the ad count as loaded, so the next show() dismisses it at once. */
    public void fillForTest() {
        loaded = true;
    }

    /** When loaded (only through the test hook), the ad is "dismissed" at once; returns whether it showed. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
