/*
 * Robolectric tests of the screens that follow a boomerang. Video_Save_Activity plays the clip,
 * exports a GIF with ffmpeg and deletes its files on back. Video_Share_Activity copies the video
 * or GIF into public folders, records the copy in MediaStore and sends it to other apps through a
 * FileProvider URI. Each test writes a real clip with the ffmpeg tool through saveIntent, starts
 * screens with start, and waits for off-thread work with until, next and shows.
 */
package com.renvotro.renvotroCamera.internal.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import photo.music.video.infinite.videoconvert.callerid.R;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {
    /**
     * complate.mp4 in the app's external files dir is shared as files/complate.mp4 under this
     * root.
     */
    static final String PROVIDER_ROOT = "content://photo.music.video.infinite.videoconvert.callerid.provider/";

    @Before
    public void deviceMediaStore() {
        // Registers the media provider under the "media" authority so the share screen's
        // MediaStore inserts have a provider to go to.
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
    }

    @Test
    public void gifButtonExportsWithFfmpegReusesTheGifAndBackDeletesFiles() throws Exception {
        Video_Save_Activity save = start(Video_Save_Activity.class, saveIntent());
        ShadowVideoView video = shadowOf(save.videoView);
        assertEquals(save.videoInputPath, video.getVideoPath());
        // Playback starts as soon as the screen is up.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        save.findViewById(R.id.save).performClick();
        // The progress dialog shows while ffmpeg runs and is gone once the share screen has
        // started.
        assertTrue(save.dialogProcess.isShowing());
        Intent gif = next(save);
        assertFalse(save.dialogProcess.isShowing());
        assertEquals(Video_Share_Activity.class.getName(), gif.getComponent().getClassName());
        assertEquals("Gif", gif.getStringExtra("operation_key"));
        assertEquals(save.videoInputPath, gif.getStringExtra("VideoPath"));
        File gifFile = new File(gif.getStringExtra("GifPath"));
        // The GIF is exported under Android/data/<package>/Gif in shared external storage, not in
        // the app's own files dir.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Android/data/" + save.getPackageName() + "/Gif"), gifFile.getParentFile());
        // Every GIF file begins with the ASCII bytes "GIF8".
        assertEquals("GIF8", new String(Files.readAllBytes(gifFile.toPath()), 0, 4, "US-ASCII"));

        // Tapped again, and again after an interstitial closes: the kept GIF, no new export
        save.findViewById(R.id.save).performClick();
        assertEquals(gifFile.getPath(), next(save).getStringExtra("GifPath"));
        save.mGifInterstitialAd.fillForTest();
        save.findViewById(R.id.save).performClick();
        assertEquals(gifFile.getPath(), next(save).getStringExtra("GifPath"));
        // Three taps leave only one GIF in the folder.
        assertEquals(1, gifFile.getParentFile().list().length);

        // An empty merge.mp4 in the files dir checks that back removes this temp file too, along
        // with the GIF and the input video.
        File temp = new File(save.getExternalFilesDir(null), "merge.mp4");
        assertTrue(temp.createNewFile());
        save.findViewById(R.id.btn_back_save).performClick();
        assertFalse(gifFile.exists());
        assertFalse(temp.exists());
        assertFalse(new File(save.videoInputPath).exists());
        assertTrue(save.isFinishing());
    }

    @Test
    public void ffmpegMissingShowsDeviceNotSupportedAndFinishes() throws Exception {
        // Pointing the path at no binary makes the ffmpeg load fail; clearing the property in
        // finally keeps it from reaching other tests.
        System.setProperty("ffmpeg.path", "/nonexistent/ffmpeg");
        try {
            Video_Save_Activity save = start(Video_Save_Activity.class, saveIntent());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(save.getString(R.string.device_not_supported_message),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // OK finishes the screen once the main looper runs.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(save.isFinishing());
        } finally {
            System.clearProperty("ffmpeg.path");
        }
    }

    @Test
    public void shareButtonOpensShareScreenThatSavesOnce() throws Exception {
        Video_Save_Activity save = start(Video_Save_Activity.class, saveIntent());
        save.findViewById(R.id.share).performClick();
        Intent intent = next(save);
        assertEquals("Video", intent.getStringExtra("operation_key"));
        assertEquals(save.videoInputPath, intent.getStringExtra("VideoPath"));
        // With an interstitial loaded, the share button still opens the share screen with the
        // Video operation.
        save.mShareInterstitialAd.fillForTest();
        save.findViewById(R.id.share).performClick();
        assertEquals("Video", next(save).getStringExtra("operation_key"));

        Video_Share_Activity share = start(Video_Share_Activity.class, intent);
        assertEquals(save.videoInputPath, shadowOf(share.videoView).getVideoPath());
        // Saves the clip as Vid_<digits>.mp4 under allvideo and inserts a row into the video
        // table.
        saveTwice(share, "allvideo", "Vid_", ".mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        File gif = new File(save.getExternalFilesDir(null), "x.gif");
        // A six-byte file with a GIF header, saved through the Gif operation into allgif and the
        // images table.
        Files.write(gif.toPath(), "GIF89a".getBytes("US-ASCII"));
        Intent gifIntent = new Intent(save, Video_Share_Activity.class).putExtra("operation_key", "Gif")
                .putExtra("GifPath", gif.getPath()).putExtra("VideoPath", save.videoInputPath);
        saveTwice(start(Video_Share_Activity.class, gifIntent), "allgif", "Gif_", ".gif", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Test
    public void aFailedSaveSaysSoAndTheNextTapSavesIntoFoldersMadeAnew() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "complate.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Video_Share_Activity.class)
                .putExtra("operation_key", "Video").putExtra("VideoPath", clip.getPath());
        Video_Share_Activity share = start(Video_Share_Activity.class, intent);
        // No clip has been written to complate.mp4 yet, so this first save fails and shows "File
        // Not Saved".
        share.findViewById(R.id.btn_save).performClick();
        until(() -> shows(share.getWindow().getDecorView(), "File Not Saved"));
        // With 4096 bytes in place, the next tap saves normally, and the folder must hold exactly
        // that one file.
        Files.write(clip.toPath(), new byte[4096]);
        saveTwice(share, "allvideo", "Vid_", ".mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    @Test
    public void shareMenuSendsThroughFileProviderOrOpensStorePage() throws Exception {
        Video_Save_Activity save = start(Video_Save_Activity.class, saveIntent());
        save.findViewById(R.id.share).performClick();
        Video_Share_Activity share = start(Video_Share_Activity.class, next(save));

        // Before any app is registered, piece 0 opens the store page for its package instead of
        // sharing.
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), tapPiece(share, 0).getData());
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (String app : apps) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Main";
            // A launcher entry for each package makes that app count as installed.
            shadowOf(share.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app), info);
        }
        for (int i = 0; i < 4; i++) {
            Intent sent = tapPiece(share, i);
            // Piece 3 is the general share: a chooser that wraps the same send intent.
            if (i == 3) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            } else {
                assertEquals(apps[i], sent.getPackage());
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // Every route sends the FileProvider URI, never the raw file path.
            assertEquals(Uri.parse(PROVIDER_ROOT + "files/complate.mp4"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    private static void saveTwice(Video_Share_Activity share, String folder, String prefix, String ext, Uri table) throws Exception {
        // Saves go to MusicBoomerangVideo/<folder> on external storage, and the folder must hold
        // one file after each of the two taps.
        File dir = new File(Environment.getExternalStorageDirectory(), "MusicBoomerangVideo/" + folder);
        View button = share.findViewById(R.id.btn_save);
        button.performClick();
        until(() -> shows(share.getWindow().getDecorView(), "File Saved"));
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // The pattern is the prefix, digits, an escaped dot and the extension: for example,
        // Vid_\d+\.mp4 matches Vid_42.mp4.
        assertTrue(saved[0].getName().matches(prefix + "\\d+\\" + ext));
        String source = share.operationKey.equals("Video") ? share.videoInputPath : share.gifPath;
        // The copy must match the source byte for byte; the screen's operation key decides whether
        // the source is the video or the GIF.
        assertArrayEquals(Files.readAllBytes(new File(source).toPath()), Files.readAllBytes(saved[0].toPath()));
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(share.getContentResolver()).getInsertStatements();
        // Only the latest insert is checked, and its DATA column must hold the saved file's path.
        ShadowContentResolver.InsertStatement row = rows.get(rows.size() - 1);
        assertEquals(table, row.getUri());
        assertEquals(saved[0].getPath(), row.getContentValues().getAsString(MediaStore.MediaColumns.DATA));

        // A second tap reports "File Already Saved" and adds no file.
        button.performClick();
        until(() -> shows(share.getWindow().getDecorView(), "File Already Saved"));
        assertEquals(1, dir.listFiles().length);
    }

    private static Intent tapPiece(Video_Share_Activity share, int i) throws Exception {
        share.findViewById(R.id.bmb1).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu's content view holds one container whose children are the pieces, in order.
        ViewGroup pieces = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        pieces.getChildAt(i).performClick();
        return next(share);
    }

    private static Intent saveIntent() throws Exception {
        // Where the camera's boomerang (CameraControlPanel.startLoopVid) is written
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "complate.mp4");
        // Writes a 2 s, 25 fps, 320x240 test pattern; -y overwrites any earlier clip and -loglevel
        // error limits the inherited output to errors.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25",
                "-pix_fmt", "yuv420p", clip.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return new Intent(RuntimeEnvironment.getApplication(), Video_Save_Activity.class).putExtra("VideoPath", clip.getPath());
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume, and idling afterwards runs whatever they posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity activity) throws InterruptedException {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNext removes the intent, so each call consumes one started activity; peek only looks.
        return shadowOf(activity).getNextStartedActivity();
    }

    // ffmpeg and the save copy run off the main thread and report on the main looper
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of 50 ms, about 30 s, before the assert fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shows(View v, String text) {
        // Depth-first search for a visible TextView whose text equals the message exactly, so
        // "File Saved" does not match "File Not Saved".
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
