/*
 * Closes the manager's camera and, when a close listener was given, posts a CameraClosedNotifyTask
 * to the manager's UI handler so the listener is told on that handler's thread.
 */
package app.camera.callbacks;

import com.renvotro.renvotroCamera.internal.manager.impl.Camera2Manager;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraCloseListener;

public class CameraCloseTask implements Runnable {

    public final Camera2Manager manager;
    public final CameraCloseListener listener;

    public CameraCloseTask(Camera2Manager manager, CameraCloseListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * Closes the current camera and notifies the listener, if any.
     */
    public void run() {
        manager.closeCamera();
        // The camera is closed even with no listener; this check only decides whether anyone is
        // told.
        if (listener == null) {
            return;
        }
        manager.uiHandler.post(new CameraClosedNotifyTask(this));
    }
}
