package app.save;

import android.content.Intent;
import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

/**
 * Click handler for the video share button. A click either shows the interstitial or opens the share
 * screen; after the ad, VideoShareListener opens it.
 */
public class ShareVideoClickListener implements View.OnClickListener {

    public final Video_Save_Activity activity;

    public ShareVideoClickListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When mShareInterstitialAd is loaded the share screen opens when the ad closes.
        if (activity.mShareInterstitialAd.isLoaded())
            activity.mShareInterstitialAd.show();
        else {
            Intent share = new Intent(activity, Video_Share_Activity.class);
            share.putExtra("VideoPath", activity.videoInputPath);
            share.putExtra("operation_key", "Video");
            activity.startActivity(share);
        }
    }
}
