package app.media.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import photo.music.video.infinite.videoconvert.callerid.VIdeo_Folder_Activity;
import photo.music.video.infinite.videoconvert.callerid.Video_Photos_Activity;

/**
 * Tapping a folder: remembers its index in VIdeo_Folder_Activity.selectedFolder and opens its videos
 * for result 1, which onActivityResult hands back.
 */
public class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final VIdeo_Folder_Activity activity;

    public FolderItemClickListener(VIdeo_Folder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VIdeo_Folder_Activity.selectedFolder = position;
        this.activity.startActivityForResult(new Intent(this.activity, Video_Photos_Activity.class), 1);
    }
}
