/*
 * Receives camera device state changes and mirrors them into
 * Camera2Manager.currentInstance.cameraDevice: set on open, closed and cleared on disconnect or
 * error. Each event is then passed to the manager's cameraOpenListener, if set, by posting a
 * notify task to the UI handler; disconnect and error both end in onCameraOpenError.
 */
package app.camera.callbacks;

import android.hardware.camera2.CameraDevice;

import com.renvotro.renvotroCamera.internal.manager.impl.Camera2Manager;

public class CameraStateCallback extends CameraDevice.StateCallback {

    public final Camera2Manager manager;

    public CameraStateCallback(Camera2Manager manager) {
        this.manager = manager;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        // The device goes to the static currentInstance, while the listener check below reads this
        // callback's own manager.
        Camera2Manager.currentInstance.cameraDevice = camera;
        if (manager.cameraOpenListener == null)
            return;
        manager.uiHandler.post(new OpenedNotifyTask(this));
    }


    @Override
    public void onDisconnected(CameraDevice camera) {
        // The device is closed and its reference cleared before the listener, if any, is told.
        camera.close();
        Camera2Manager.currentInstance.cameraDevice = null;
        if (manager.cameraOpenListener == null)
            return;
        manager.uiHandler.post(new DisconnectNotifyTask(this));
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.close();
        Camera2Manager.currentInstance.cameraDevice = null;
        if (manager.cameraOpenListener == null)
            return;
        manager.uiHandler.post(new ErrorNotifyTask(this));
    }
}
