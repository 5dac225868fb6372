/*
 * Routes a view click to the GIF preview activity's onBackPressed, so the tapped control behaves
 * exactly like the back key there.
 */
package app.media.ui;

import android.view.View;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

public class GifBackClickListener implements View.OnClickListener {
    public final Preview_GIF_Share_Activity activity;

    public GifBackClickListener(Preview_GIF_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
