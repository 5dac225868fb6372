/*
 * Closes the GIF preview activity once its interstitial ad is dismissed; the load, error, click,
 * display and impression callbacks are empty.
 */
package app.media.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

public class InterstitialFinishListener implements InterstitialAdListener {

    public final Preview_GIF_Share_Activity activity;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public InterstitialFinishListener(Preview_GIF_Share_Activity activity) {
        this.activity = activity;
    }

    /**
     * Only dismissal finishes the activity, so an ad that fails to load never triggers finish
     * here.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.finish();
    }
}
