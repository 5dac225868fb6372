package app.media.ui;

import android.view.View;

import photo.music.video.infinite.videoconvert.callerid.Video_Photos_Activity;

/**
 * Back button on the videos screen. It calls onBackPressed so the activity's own back handling runs.
 */
public class PhotosBackClickListener implements View.OnClickListener {
    public final Video_Photos_Activity activity;

    public PhotosBackClickListener(Video_Photos_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
