/*
 * Pairs a video size with a quality code and a text title, so an AlertDialog can list it directly
 * as a CharSequence.
 */
package com.renvotro.renvotroCamera.internal.ui.model;

import android.util.Size;

/**
 * One entry of the quality dialog: its text is the video size it records.
 */
public class VideoQualityOption implements CharSequence {

    /**
     * Codes compared through getMediaQuality against the activity's mediaQuality; they are not row
     * indexes, since row 0 holds code 1.
     */
    public static final int QUALITY_HIGH = 1;
    public static final int QUALITY_MEDIUM = 2;
    public static final int QUALITY_LOW = 3;

    public final int mediaQuality;
    public final Size size;
    public final String title;

    public VideoQualityOption(int mediaQuality, int width, int height) {
        this.mediaQuality = mediaQuality;
        this.size = new Size(width, height);
        // For 640 and 480 the title is "640 x 480", nine characters; length, charAt and
        // subSequence all read from it.
        this.title = width + " x " + height;
    }

    public int getMediaQuality() {
        return mediaQuality;
    }

    @Override
    public int length() {
        return title.length();
    }

    @Override
    public char charAt(int index) {
        return title.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return title.subSequence(start, end);
    }

    @Override
    public String toString() {
        return title;
    }
}
