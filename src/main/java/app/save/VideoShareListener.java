/*
 * Opens the share screen for the current video once the share interstitial closes. Load success
 * and load failure are ignored, so this listener opens nothing unless an ad was shown and then
 * closed.
 */
package app.save;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

/**
 * Listener whose onAdClosed always opens the share screen for the current video.
 */
public class VideoShareListener extends AdListener {

    public final Video_Save_Activity activity;

    public VideoShareListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        // The intent carries only the video path and operation_key Video, unlike the GIF branch,
        // which also sends GifPath.
        Intent share = new Intent(activity, Video_Share_Activity.class);
        share.putExtra("VideoPath", activity.videoInputPath);
        share.putExtra("operation_key", "Video");
        activity.startActivity(share);
    }

    @Override
    public void onAdLoaded() {
    }
}
