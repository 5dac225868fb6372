/*
 * When a native ad arrives, builds its view and puts it in the GIF preview activity's ad
 * placeholder.
 */
package app.media.ui;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;
import photo.music.video.infinite.videoconvert.callerid.R;

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Preview_GIF_Share_Activity activity;

    public NativeAdLoadListener(Preview_GIF_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with no parent because it is attached by hand below; the activity fills in the
        // ad's content.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        this.activity.populateUnifiedNativeAdView(
                nativeAd,
                adView);
        // Clearing first means a later load replaces the earlier ad instead of stacking next to
        // it.
        this.activity.adPlaceholder.removeAllViews();
        this.activity.adPlaceholder.addView(adView);
    }
}
