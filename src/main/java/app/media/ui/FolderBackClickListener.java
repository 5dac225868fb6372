package app.media.ui;

import android.view.View;

import photo.music.video.infinite.videoconvert.callerid.VIdeo_Folder_Activity;

/**
 * Back button on the folder screen. It calls onBackPressed so the activity's own back handling runs.
 */
public class FolderBackClickListener implements View.OnClickListener {
    public final VIdeo_Folder_Activity activity;

    public FolderBackClickListener(VIdeo_Folder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
