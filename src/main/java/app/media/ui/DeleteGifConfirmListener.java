/*
 * Runs when the delete dialog's YES is tapped: it removes the previewed GIF file, asks the media
 * scanner to rescan its path, then replaces the preview with a new collection screen.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;

import java.io.File;

import photo.music.video.infinite.videoconvert.callerid.Boomrang_Collection_Activity;
import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

public class DeleteGifConfirmListener implements DialogInterface.OnClickListener {
    public final ShareOptionsListener owner;

    public DeleteGifConfirmListener(ShareOptionsListener shareOptionsListener) {
        this.owner = shareOptionsListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(Preview_GIF_Share_Activity.getGifPath(this.owner.activity));
        // A missing file is skipped, but the rescan and screen change below still run.
        if (file.exists()) {
            file.delete();
        }
        // Let the media store drop the deleted file
        MediaScannerConnection.scanFile(this.owner.activity, new String[]{Preview_GIF_Share_Activity.getGifPath(this.owner.activity)}, null, new ScanCompletedListener(this));
        // Finishing the running collection instance before starting a fresh one keeps two copies
        // from stacking.
        if (Boomrang_Collection_Activity.instance != null) {
            Boomrang_Collection_Activity.instance.finish();
        }
        Intent gotoCollectionIntent = new Intent(this.owner.activity.getApplicationContext(), Boomrang_Collection_Activity.class);
        this.owner.activity.startActivity(gotoCollectionIntent);
        // The preview finishes after the new screen starts, and the dialog is dismissed last.
        this.owner.activity.finish();
        dialog.dismiss();
    }
}
