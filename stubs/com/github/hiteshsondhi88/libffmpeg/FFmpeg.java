// Replacement for FFmpegAndroid's FFmpeg: runs Debian's ffmpeg; see README.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

public class FFmpeg {

    private static FFmpeg instance;

    private volatile boolean running;

    private FFmpeg() {
    }

    /**
     * The context is ignored here, unlike FFmpegAndroid, which keeps it to locate the binary it
     * installs.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    // The program: system property "ffmpeg.path" (a path, or a name looked up on PATH), default "ffmpeg"
    private static String program() {
        return System.getProperty("ffmpeg.path", "ffmpeg");
    }

    private static boolean found(String program) {
        if (program.contains("/")) {
            return new File(program).canExecute();
        }
        String path = System.getenv("PATH");
        for (String dir : (path == null ? "" : path).split(File.pathSeparator)) {
            File file = new File(dir, program);
            if (!dir.isEmpty() && file.isFile() && file.canExecute()) {
                return true;
            }
        }
        return false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // onSuccess when ffmpeg is found, else onFailure, on the main thread
    public void loadBinary(final LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        // This never throws FFmpegNotSupportedException and installs nothing, unlike
        // FFmpegAndroid, which copies its bundled ffmpeg for the device's CPU and throws on
        // unsupported ones. Here, success only means the program was found on this machine.
        final boolean ok = found(program());
        post(() -> {
            if (ok) {
                handler.onSuccess();
            } else {
                handler.onFailure();
            }
        });
    }

    // Runs ffmpeg with the given arguments off the main thread; callbacks on the main thread
    public synchronized void execute(final String[] cmd, final FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, you are only allowed to run single command at a time");
        }
        if (cmd.length == 0) {
            throw new IllegalArgumentException("shell command cannot be empty");
        }
        running = true;
        final List<String> command = new ArrayList<>();
        command.add(program());
        command.addAll(Arrays.asList(cmd));
        post(handler::onStart);
        Thread thread = new Thread(() -> run(command, handler), "ffmpeg");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(List<String> command, final FFmpegExecuteResponseHandler handler) {
        StringBuilder output = new StringBuilder();
        boolean success = false;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // No input: ffmpeg reads end of input instead of waiting on it
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                final String progress = line;
                post(() -> handler.onProgress(progress));
            }
            success = process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            output.append(e).append('\n');
        }
        running = false;
        final String result = output.toString();
        final boolean ok = success;
        post(() -> {
            if (ok) {
                handler.onSuccess(result);
            } else {
                handler.onFailure(result);
            }
            handler.onFinish();
        });
    }
}
