/*
 * Posted when openCamera throws; tells the open task's listener through onCameraOpenError.
 */
package app.camera.callbacks;

public class OpenExceptionTask implements Runnable {

    public final CameraOpenTask task;

    public OpenExceptionTask(CameraOpenTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onCameraOpenError();
    }
}
