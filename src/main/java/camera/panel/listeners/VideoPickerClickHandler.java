/*
 * Forwards a view click to the panel's videoPickerClickListener, reading the field at click time
 * so later registrations take effect.
 */
package camera.panel.listeners;

import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

/**
 * Invokes videoPickerClickListener if there is one registered
 */
public class VideoPickerClickHandler implements View.OnClickListener {

    public final CameraControlPanel panel;

    /* ------- CONSTRUCTOR ------- */

    public VideoPickerClickHandler(CameraControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, the click does nothing.
        if (panel.videoPickerClickListener != null) {
            panel.videoPickerClickListener.onVideoPickerClick();
        }
    }
}
