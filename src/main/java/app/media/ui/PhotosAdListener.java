/*
 * Shows the photos activity's native ad once it has loaded; every other callback, including
 * errors, does nothing, so a failed ad is simply not shown.
 */
package app.media.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import photo.music.video.infinite.videoconvert.callerid.Video_Photos_Activity;

public class PhotosAdListener implements NativeAdListener {

    public final Video_Photos_Activity activity;

    public PhotosAdListener(Video_Photos_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only show the ad that this activity actually requested
        if (Video_Photos_Activity.getNativeAd(this.activity) != null) {
            // The match is by reference, so a load event for an older or replaced ad object is
            // dropped.
            if (Video_Photos_Activity.getNativeAd(this.activity) == ad) {
               Video_Photos_Activity.showNativeAd(this.activity, Video_Photos_Activity.getNativeAd(this.activity));
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
