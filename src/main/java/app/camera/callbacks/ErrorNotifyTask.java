/*
 * Runs on the UI handler after a camera device error and reports it to the open listener as
 * onCameraOpenError.
 */
package app.camera.callbacks;

public class ErrorNotifyTask implements Runnable {

    public final CameraStateCallback callback;

    public ErrorNotifyTask(CameraStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.cameraOpenListener.onCameraOpenError();
    }
}
