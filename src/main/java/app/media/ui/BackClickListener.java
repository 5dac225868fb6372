/*
 * Routes a view click to the collection activity's onBackPressed, so the tapped control behaves
 * exactly like the back key there.
 */
package app.media.ui;

import android.view.View;

import photo.music.video.infinite.videoconvert.callerid.Boomrang_Collection_Activity;

public class BackClickListener implements View.OnClickListener {
    public final Boomrang_Collection_Activity activity;

    public BackClickListener(Boomrang_Collection_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
