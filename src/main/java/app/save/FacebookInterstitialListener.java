/*
 * Interstitial ad listener for the share activity in which only dismissal acts: closing the ad
 * finishes the activity. Clicks, loads, errors, display and impression logging are ignored, so a
 * failed ad never finishes the activity through this listener.
 */
package app.save;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

public class FacebookInterstitialListener implements InterstitialAdListener {

    public final Video_Share_Activity activity;

    public FacebookInterstitialListener(Video_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad arg0) {
    }

    @Override
    public void onAdLoaded(Ad arg0) {
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {
        activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {
    }

    @Override
    public void onLoggingImpression(Ad arg0) {
    }
}
