/*
 * Posted when the manager lacks a context or configuration provider; reports onCameraOpenError to
 * the open task's listener.
 */
package app.camera.callbacks;

public class OpenUnavailableTask implements Runnable {

    public final CameraOpenTask task;

    public OpenUnavailableTask(CameraOpenTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onCameraOpenError();
    }
}
