/*
 * Places each loaded native ad into the save activity's frame layout. It inflates the native ad
 * layout, has the activity fill it from the ad, then swaps it into the frame.
 */
package app.save;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

import photo.music.video.infinite.videoconvert.callerid.R;

public class SaveNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Video_Save_Activity activity;

    public SaveNativeAdLoadedListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflating with a null parent gives the root no layout params until it is added to the
        // frame below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView)
                activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        activity.populateUnifiedNativeAdView(nativeAd, adView);
        // Clearing first keeps only the newest ad in the frame when several loads arrive.
        activity.frameLayout.removeAllViews();
        activity.frameLayout.addView(adView);
    }
}
