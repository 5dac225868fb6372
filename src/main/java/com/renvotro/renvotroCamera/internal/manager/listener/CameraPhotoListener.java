/*
 * Callbacks for a still capture: the written file, or an error.
 */
package com.renvotro.renvotroCamera.internal.manager.listener;

import java.io.File;

public interface CameraPhotoListener {

    void onPhotoTaken(File photoFile);

    void onPhotoTakeError();
}
