/*
 * Ad listener that, once the interstitial closes, opens the video folder screen for a result under
 * request code 1 and then calls requestIntrestial on the activity. The result arrives in the
 * activity's onActivityResult with that code; load events do nothing.
 */
package app.save;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

import photo.music.video.infinite.videoconvert.callerid.VIdeo_Folder_Activity;

public class OpenVideoFolderAdListener extends AdListener {

    public final BaseRenvotroActivity activity;

    public OpenVideoFolderAdListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdClosed() {
        activity.startActivityForResult(new Intent(activity, VIdeo_Folder_Activity.class), 1);
        activity.requestIntrestial();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
