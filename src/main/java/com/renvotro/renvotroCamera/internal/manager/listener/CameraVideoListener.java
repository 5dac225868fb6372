/*
 * Callbacks for a video recording starting and then stopping with its file.
 */
package com.renvotro.renvotroCamera.internal.manager.listener;

import java.io.File;

public interface CameraVideoListener {

    void onVideoRecordStarted();

    void onVideoRecordStopped(File videoFile);
}
