/*
 * Forwards a view click to the panel's settingsClickListener, reading the field at click time so
 * later registrations take effect.
 */
package camera.panel.listeners;

import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

/**
 * Invokes settingsClickListener if there is one registered
 */
public class SettingsClickHandler implements View.OnClickListener {

    public final CameraControlPanel panel;

    /* ------- CONSTRUCTOR ------- */

    public SettingsClickHandler(CameraControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, the click does nothing.
        if (panel.settingsClickListener != null) {
            panel.settingsClickListener.onSettingsClick();
        }
    }
}
