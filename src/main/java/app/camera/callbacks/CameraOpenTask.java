/*
 * Opens the camera named by manager.currentCameraId, with state changes delivered to the manager's
 * stateCallback on its background handler. Failures, whether from a missing context or
 * configuration provider or from an exception thrown by openCamera, reach the listener only
 * through tasks posted to the UI handler.
 */
package app.camera.callbacks;

import com.renvotro.renvotroCamera.internal.manager.impl.Camera2Manager;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraOpenListener;

public class CameraOpenTask implements Runnable {

    public final Camera2Manager manager;
    public final CameraOpenListener listener;

    public CameraOpenTask(Camera2Manager manager, CameraOpenListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void run() {
        // Both must be set before outputs are prepared; if either is null the open is abandoned
        // and only a listener is told.
        if (manager.context == null || manager.configurationProvider == null) {
            if (listener == null)
                return;
            manager.uiHandler.post(new OpenUnavailableTask(this));
            return;
        }
        // Outputs are prepared before openCamera, so this work is already done even when the open
        // then throws.
        manager.prepareCameraOutputs();
        try {
            // try to open the camera
            manager.manager.openCamera(manager.currentCameraId, manager.stateCallback, manager.backgroundHandler);
        } catch (Exception e) {
            // failed to open the camera
            if (listener == null)
                return;
            manager.uiHandler.post(new OpenExceptionTask(this));
        }
    }
}
