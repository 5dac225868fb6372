/*
 * Ad listener that opens the collection screen once the interstitial is closed and then calls
 * requestIntrestial on the activity. Load and load-failure events are ignored, so this screen
 * opens only after an ad has been shown and closed.
 */
package app.save;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

import photo.music.video.infinite.videoconvert.callerid.Boomrang_Collection_Activity;

public class OpenCollectionAdListener extends AdListener {

    public final BaseRenvotroActivity activity;

    public OpenCollectionAdListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent i = new Intent(activity.getApplicationContext(), Boomrang_Collection_Activity.class);
        activity.startActivity(i);

        activity.requestIntrestial();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
