/*
 * Runs on the UI handler after an image save fails and calls onPhotoTakeError on the manager's
 * photo listener.
 */
package app.camera.callbacks;

public class PhotoErrorTask implements Runnable {

    public final PhotoSaveCallback saver;

    public PhotoErrorTask(PhotoSaveCallback saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        saver.manager.cameraPhotoListener.onPhotoTakeError();
    }
}
