package app.media.ui;

import photo.music.video.infinite.videoconvert.callerid.VIdeo_Folder_Activity;

/**
 * Runs the folder query of VIdeo_Folder_Activity once its progress dialog is up.
 */
public class LoadFoldersRunnable implements Runnable {
    public final VIdeo_Folder_Activity activity;

    public LoadFoldersRunnable(VIdeo_Folder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadFolders();
    }
}
