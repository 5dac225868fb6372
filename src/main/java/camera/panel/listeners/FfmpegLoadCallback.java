package camera.panel.listeners;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

/**
 * Shows the unsupported exception dialog once ffmpeg fails to load
 */
public class FfmpegLoadCallback extends LoadBinaryResponseHandler {

    public final CameraControlPanel panel;

    /* ------- CONSTRUCTOR ------- */

    public FfmpegLoadCallback(CameraControlPanel panel) {
        this.panel = panel;
    }

    /**
     * Every call to onFailure shows the unsupported exception dialog on the panel.
     */
    @Override
    public void onFailure() {
        panel.showUnsupportedExceptionDialog();
    }

    /**
     * onSuccess only logs and leaves the panel unchanged.
     */
    @Override
    public void onSuccess() {
        Log.d("CameraControlPanel", "ffmpeg : correct Loaded");
    }
}
