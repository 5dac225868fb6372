package com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces;

/**
 * Playback position while the trimmer plays: time and max in milliseconds, scale a percent of max.
 */
public interface OnProgressVideoListener {

    void updateProgress(int time, int max, float scale);
}
