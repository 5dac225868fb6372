/*
 * Writes a byte array to a file as a Runnable and reports the outcome to an ImageSaverCallback on
 * the same thread. onError covers any IOException from opening, writing or closing the file;
 * otherwise onSuccessFinish runs after the stream is closed.
 */
package com.renvotro.renvotroCamera.internal.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the JPEG bytes of a still capture to a file, then tells the callback.
 */
public class ImageSaver implements Runnable {

    public final byte[] bytes;
    public final File file;
    public final ImageSaverCallback imageSaverCallback;

    public ImageSaver(byte[] bytes, File file, ImageSaverCallback imageSaverCallback) {
        this.bytes = bytes;
        this.file = file;
        this.imageSaverCallback = imageSaverCallback;
    }

    @Override
    public void run() {
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(bytes);
        } catch (IOException e) {
            imageSaverCallback.onError();
            // Returning here keeps onSuccessFinish from also running after onError.
            return;
        }
        imageSaverCallback.onSuccessFinish();
    }

    public interface ImageSaverCallback {

        void onError();

        void onSuccessFinish();
    }
}
