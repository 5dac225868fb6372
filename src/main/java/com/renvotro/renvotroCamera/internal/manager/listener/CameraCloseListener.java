/*
 * Callback taking a camera id; Camera2Manager reopens the camera from it.
 */
package com.renvotro.renvotroCamera.internal.manager.listener;

public interface CameraCloseListener {

    void onCameraClosed(String cameraId);
}
