// Replacement for FFmpegAndroid's LoadBinaryResponseHandler; see README.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onFailure() {
    }

    public void onSuccess() {
    }
}
