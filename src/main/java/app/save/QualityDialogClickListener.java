/*
 * Confirms the quality chosen through QualityChoiceListener.
 */
package app.save;

import android.content.DialogInterface;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

public class QualityDialogClickListener implements DialogInterface.OnClickListener {

    public final BaseRenvotroActivity activity;

    public QualityDialogClickListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only a positive newQuality that differs from mediaQuality switches; otherwise nothing
        // happens and the dialog is not dismissed. Controls are locked before the controller
        // switches quality.
        if (activity.newQuality > 0
                && activity.newQuality != activity.mediaQuality) {
            activity.mediaQuality = activity.newQuality;
            dialogInterface.dismiss();
            activity.cameraControlPanel.lockControls();
            activity.getCameraController().switchQuality();
        }
    }
}
