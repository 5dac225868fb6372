/*
 * Handles the export-GIF button. Without a loaded interstitial, a GIF path remembered in
 * preferences is reused to open the share screen directly, and a new export is started only when
 * no GIF has been stored yet.
 */
package app.save;

import android.content.Intent;
import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

public class GifExportClickListener implements View.OnClickListener {

    public final Video_Save_Activity activity;

    public GifExportClickListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When mGifInterstitialAd is loaded, show() shows the ad instead, and GifShareListener does
        // the same work when it closes.
        if (activity.mGifInterstitialAd.isLoaded()) {
            activity.mGifInterstitialAd.show();
        } else {
            activity.oldGif = activity.pref.getString("save_GifPath");
            // The string null stands for no saved GIF; any other value is taken as an existing GIF
            // path and passed on unchanged.
            if (activity.oldGif.equals("null")) {
                activity.exportGif("480");
            } else {
                // The extras match those GifExportCallback sends after a fresh export, so the
                // share screen receives the same keys either way.
                Intent intent = new Intent(activity, Video_Share_Activity.class);
                intent.putExtra("GifPath", activity.oldGif);
                intent.putExtra("VideoPath", activity.videoInputPath);
                intent.putExtra("operation_key", "Gif");

                activity.startActivity(intent);
            }
        }
    }
}
