/*
 * Runs on the UI handler after a disconnect and reports it as onCameraOpenError; no separate
 * disconnect callback is used.
 */
package app.camera.callbacks;

public class DisconnectNotifyTask implements Runnable {

    public final CameraStateCallback callback;

    public DisconnectNotifyTask(CameraStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.cameraOpenListener.onCameraOpenError();
    }
}
