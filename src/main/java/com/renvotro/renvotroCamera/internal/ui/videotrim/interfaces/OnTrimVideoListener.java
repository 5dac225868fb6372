package com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces;

/**
 * What the trimmer tells its owner: the chosen range on save, cancel, or a player error.
 */
public interface OnTrimVideoListener {

    // Start and end of the chosen part, in milliseconds.
    void onTrimRange(int startPosition, int endPosition);

    void onCancel();

    void onError(String message);
}
