package app.save;

import android.content.DialogInterface;
import android.view.View;

/**
 * Passes a dialog button's click to a DialogInterface listener without the dialog's own dismiss,
 * so the listener decides whether the dialog closes.
 */
public class DialogButtonClickListener implements View.OnClickListener {

    public final DialogInterface dialog;
    public final int which;
    public final DialogInterface.OnClickListener listener;

    public DialogButtonClickListener(DialogInterface dialog, int which, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.which = which;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(dialog, which);
    }
}
