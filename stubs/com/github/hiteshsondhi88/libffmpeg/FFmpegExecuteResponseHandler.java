// Replacement for FFmpegAndroid's FFmpegExecuteResponseHandler; see README.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler {

    void onSuccess(String output);

    void onProgress(String line);

    void onFailure(String output);

    void onStart();

    void onFinish();
}
