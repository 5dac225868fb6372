/*
 * Runs on the UI handler and passes the manager's currentCameraId to the close listener held by
 * its CameraCloseTask.
 */
package app.camera.callbacks;

public class CameraClosedNotifyTask implements Runnable {

    public final CameraCloseTask task;

    public CameraClosedNotifyTask(CameraCloseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onCameraClosed(task.manager.currentCameraId);
    }
}
