package app.media.ui;

import com.google.android.gms.ads.AdListener;

import photo.music.video.infinite.videoconvert.callerid.Video_Photos_Activity;

/**
 * Finishes the photos activity when the ad is closed. The other two overrides do nothing.
 */
public class FinishOnDismissListener extends AdListener {

    public final Video_Photos_Activity activity;

    public FinishOnDismissListener(Video_Photos_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
    }
}
