// Replacement for FFmpegAndroid's FFmpeg (shrunk d_2): runs Debian's ffmpeg; see README.
package c.d.a.a;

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

public class d_2 {

    private static d_2 instance;

    private volatile boolean running;

    private d_2() {
    }

    // getInstance(context)
    public static synchronized d_2 a(Context context) {
        if (instance == null) {
            instance = new d_2();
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

    // loadBinary: onSuccess (c) when ffmpeg is found, else onFailure (b), on the main thread
    public void a(final i handler) throws c.d.a.a.a.b_2 {
        final boolean ok = found(program());
        post(() -> {
            if (ok) {
                handler.c();
            } else {
                handler.b();
            }
        });
    }

    // execute: runs ffmpeg with the given arguments off the main thread; callbacks on the main thread
    public synchronized void a(final String[] cmd, final f handler) throws c.d.a.a.a.a_2 {
        if (running) {
            throw new c.d.a.a.a.a_2("FFmpeg command is already running, you are only allowed to run single command at a time");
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

    private void run(List<String> command, final f handler) {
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
                post(() -> handler.b(progress));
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
                handler.c(result);
            } else {
                handler.a(result);
            }
            handler.a();
        });
    }
}
