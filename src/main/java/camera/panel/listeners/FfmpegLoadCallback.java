package camera.panel.listeners;

import android.util.Log;

import c.d.a.a.i;

import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

/**
 * Shows the unsupported exception dialog once ffmpeg fails to load
 */
public class FfmpegLoadCallback extends i {

    public final CameraControlPanel panel;

    /* ------- CONSTRUCTOR ------- */

    public FfmpegLoadCallback(CameraControlPanel panel) {
        this.panel = panel;
    }

    /**
     * Every call to b shows the unsupported exception dialog on the panel.
     */
    @Override
    public void b() {
        panel.showUnsupportedExceptionDialog();
    }

    /**
     * c only logs and leaves the panel unchanged.
     */
    @Override
    public void c() {
        Log.d("CameraControlPanel", "ffmpeg : correct Loaded");
    }
}
