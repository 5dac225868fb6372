/*
 * Two callbacks that report whether opening the camera succeeded or failed.
 */
package com.renvotro.renvotroCamera.internal.manager.listener;

public interface CameraOpenListener {

    void onCameraOpened();

    void onCameraOpenError();
}
