/*
 * Runnable that reports a successful camera open to the open listener held by the callback's
 * manager.
 */
package app.camera.callbacks;

public class OpenedNotifyTask implements Runnable {

    public final CameraStateCallback callback;

    public OpenedNotifyTask(CameraStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.cameraOpenListener.onCameraOpened();
    }
}
