/*
 * Dialog button listener that only dismisses the dialog, whatever button id is pressed; the
 * activity argument is ignored.
 */
package app.save;

import android.content.DialogInterface;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(BaseRenvotroActivity activity) {
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
