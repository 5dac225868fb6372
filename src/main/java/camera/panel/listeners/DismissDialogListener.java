package camera.panel.listeners;

import android.content.DialogInterface;

import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

/**
 * Does nothing when the dialog button is clicked
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    /* ------- CONSTRUCTOR ------- */

    public DismissDialogListener(CameraControlPanel panel) {
    }

    /**
     * The click does nothing here; the panel argument is not kept.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
