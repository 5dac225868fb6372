/*
 * Runs once the GIF interstitial closes and branches on the stored GIF path: with no saved GIF it
 * starts an export, otherwise it opens the share screen.
 */
package app.save;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

/**
 * Listener whose onAdClosed either exports a GIF or opens the share screen for a saved one.
 */
public class GifShareListener extends AdListener {

    public final Video_Save_Activity activity;

    public GifShareListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        // The read value is also kept in the activity's oldGif field, so the activity sees the
        // same path afterwards.
        activity.oldGif = activity.pref.getString("save_GifPath");
        // The literal string "null" marks that no GIF is stored; a real null from getString would
        // make this equals call throw.
        if (activity.oldGif.equals("null")) {
            activity.exportGif("480");
        } else {
            // The share screen gets both the GIF path and its source video path, with
            // operation_key set to Gif.
            Intent share = new Intent(activity, Video_Share_Activity.class);
            share.putExtra("GifPath", activity.oldGif);
            share.putExtra("VideoPath", activity.videoInputPath);
            share.putExtra("operation_key", "Gif");
            activity.startActivity(share);
        }
    }

    @Override
    public void onAdLoaded() {
    }
}
