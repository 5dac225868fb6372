/*
 * Receives the outcome of an image save and relays it to the manager's photo listener through
 * tasks posted to the UI handler. On success focus is unlocked whether or not a listener exists;
 * on error only the listener is told.
 */
package app.camera.callbacks;

import android.util.Log;

import com.renvotro.renvotroCamera.internal.manager.impl.Camera2Manager;
import com.renvotro.renvotroCamera.internal.utils.ImageSaver;

public class PhotoSaveCallback implements ImageSaver.ImageSaverCallback {

    public final Camera2Manager manager;

    public PhotoSaveCallback(Camera2Manager manager) {
        this.manager = manager;
    }

    @Override
    public void onError() {
        Log.d("Camera2Manager", "onPhotoError: ");
        if (manager.cameraPhotoListener == null)
            return;
        manager.uiHandler.post(new PhotoErrorTask(this));
    }

    @Override
    public void onSuccessFinish() {
        Log.d("Camera2Manager", "onPhotoSuccessFinish: ");
        if (manager.cameraPhotoListener == null) {
            // With no listener there is nothing to post, but focus must still be unlocked before
            // returning.
            manager.unlockFocus();
            return;
        }
        manager.uiHandler.post(new PhotoTakenTask(this));
        manager.unlockFocus();
    }
}
