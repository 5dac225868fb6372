package app.media.ui;

import android.content.DialogInterface;

import photo.music.video.infinite.videoconvert.callerid.Splash;

/**
 * The permission dialog's buttons: OK asks for the missing permissions again, Cancel closes it.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final Splash splash;

    public PermissionDialogListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            splash.checkAndRequestPermissions();
        } else {
            dialog.dismiss();
        }
    }
}
