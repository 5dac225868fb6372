/*
 * Shows a newly loaded native ad in the share activity: it inflates the native ad layout, lets the
 * activity fill it in, and puts it into frameLayout.
 */
package app.save;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

import photo.music.video.infinite.videoconvert.callerid.R;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Video_Share_Activity activity;

    public NativeAdLoadedListener(Video_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        //new Native Unified ad
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        activity.populateUnifiedNativeAdView(nativeAd, adView);
        // Clearing the frame first means each load replaces the previous ad view rather than being
        // added beside it.
        activity.frameLayout.removeAllViews();
        activity.frameLayout.addView(adView);
    }
}
