package app.media.ui;

import android.view.View;

import photo.music.video.infinite.videoconvert.callerid.Preview_Video_Share_Activity;

/**
 * Back button on the video preview. It calls onBackPressed so the activity's back handling runs.
 */
public class VideoBackClickListener implements View.OnClickListener {
    public final Preview_Video_Share_Activity activity;

    public VideoBackClickListener(Preview_Video_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
