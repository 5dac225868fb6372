/*
 * Dialog button listener that finishes the save activity on any button, ignoring both the dialog
 * and the button id.
 */
package app.save;

import android.content.DialogInterface;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

public class FinishDialogListener implements DialogInterface.OnClickListener {

    public final Video_Save_Activity activity;

    public FinishDialogListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
