/*
 * Cancels the dialog when its button is tapped; the constructor ignores its argument.
 */
package app.media.ui;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(ShareOptionsListener shareOptionsListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
