/*
 * Runs on the UI handler after a successful save and gives the photo listener the manager's
 * outputPath.
 */
package app.camera.callbacks;

public class PhotoTakenTask implements Runnable {

    public final PhotoSaveCallback saver;

    public PhotoTakenTask(PhotoSaveCallback saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        saver.manager.cameraPhotoListener.onPhotoTaken(saver.manager.outputPath);
    }
}
