/*
 * Sends the tapped video's path back to the screen that started this one, then closes this screen.
 */
package app.media.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import photo.music.video.infinite.videoconvert.callerid.VIdeo_Folder_Activity;
import photo.music.video.infinite.videoconvert.callerid.Video_Photos_Activity;

/**
 * Tapping a video: returns its path as the "videoPath" extra with RESULT_OK and closes the screen.
 */
public class VideoPhotoItemClickListener implements AdapterView.OnItemClickListener {
    public final Video_Photos_Activity activity;

    public VideoPhotoItemClickListener(Video_Photos_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // selectedFolder is the static index set by FolderItemClickListener before this screen
        // opens, and position indexes that folder's imagePaths. For example, folder 2 and row 5
        // return folderList.get(2).imagePaths.get(5).
        intent.putExtra("videoPath", VIdeo_Folder_Activity.folderList.get(VIdeo_Folder_Activity.selectedFolder).imagePaths.get(position));
        this.activity.setResult(Activity.RESULT_OK, intent);
        // Finishing delivers RESULT_OK and the intent to VIdeo_Folder_Activity's onActivityResult
        // under request code 1.
        this.activity.finish();
    }
}
