/*
 * Click handler that forwards a click on its view to the trimmer's save action; unlike the cancel
 * handler, it does not catch exceptions.
 */
package app.trim.listeners;

import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

public class SaveClickListener implements View.OnClickListener {

    public final K4LVideoTrimmerNew trimmer;

    public SaveClickListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onClick(View view) {
        trimmer.onSaveClicked();
    }
}
