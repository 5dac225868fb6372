/*
 * Shared constants. The ints are request, permission, fetch-state and error codes, and the strings
 * are key names. SECOND is also the key under which the timer duration is read back.
 */
package com.renvotro.renvotroCamera.internal;

public class ConstantFlag {

    public static final int PERMISSION_GRANTED = 1001;
    public static final int PERMISSION_REQUEST_CODE = 1000;
    public static final int FETCH_STARTED = 2001;
    public static final int FETCH_COMPLETED = 2002;
    public static final int ERROR = 2005;
    public static final String VIDEO_KEY = "VideoPath";
    public static final String GIF_KEY = "GifPath";
    public static final String SAVE_GIF_KEY = "save_GifPath";
    public static final String NOT_SAVE ="notSave" ;
    public static final String OPERATION_KEY = "operation_key";
    public static final String SECOND = "second";
    public static final String VIDEO_NAME="videoname";
}
