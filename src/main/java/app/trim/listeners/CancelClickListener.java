/*
 * Click handler that forwards a click to the trimmer's cancel action.
 */
package app.trim.listeners;

import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

public class CancelClickListener implements View.OnClickListener {

    public final K4LVideoTrimmerNew trimmer;

    public CancelClickListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onClick(View view) {
        // Any exception thrown while cancelling is printed and swallowed, so the click handler
        // itself never throws.
        try {
            trimmer.onCancelClicked();
        } catch (Exception t) {
            t.printStackTrace();
        }
    }
}
