/*
 * Tests the saved-creations screens: a collection with video and GIF tabs, the video preview, and
 * the GIF preview's share menu and delete. make builds five small media files once with ffmpeg
 * into a temp directory. Each test that needs content copies them into the external-storage
 * folders that file maps names to. The helpers start activities, follow the intent one activity
 * started into the next, find tab fragments and pump the main looper. The files cover both kinds
 * and a video of at most 1 KB, so the tests can check the order of the lists and which files they
 * leave out.
 */
package photo.music.video.infinite.videoconvert.callerid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import app.media.gallery.GifGalleryFragment;
import app.media.gallery.VideoGalleryFragment;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

/** The creations list, the video preview and the GIF preview (share, delete). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {
    /**
     * Temp directory holding the generated files; it lives for the whole class, while each test
     * gets fresh external storage and copies from here.
     */
    static File made;

    /** Two mp4s over 1 KB and one of 1 KB or less, two GIFs, made once with ffmpeg. */
    @BeforeClass
    public static void make() throws Exception {
        made = Files.createTempDirectory("creations").toFile();
        // The last argument is only a file name; ffmpeg rewrites it to a path inside made.
        ffmpeg("testsrc=size=320x240:rate=10", "-t", "1", "-pix_fmt", "yuv420p", "Vid_1000.mp4");
        ffmpeg("testsrc2=size=240x320:rate=10", "-t", "1", "-pix_fmt", "yuv420p", "Vid_2000.mp4");
        // A single 16x16 frame in mpeg4 stays small enough for the check below, giving the video
        // that the collection is expected to leave out.
        ffmpeg("color=red:size=16x16:rate=1", "-frames:v", "1", "-c:v", "mpeg4", "Vid_3000.mp4");
        ffmpeg("testsrc=size=160x120:rate=5", "-t", "1", "Gif_1000.gif");
        ffmpeg("testsrc2=size=160x120:rate=5", "-t", "1", "Gif_2000.gif");
        assertTrue(new File(made, "Vid_3000.mp4").length() <= 1024);
    }

    /**
     * Builds "ffmpeg -v error -y -f lavfi -i src" followed by args, then replaces the last
     * argument with its path in made; at least one argument is needed, and a non-zero exit fails
     * the test.
     */
    static void ffmpeg(String src, String... args) throws Exception {
        String[] cmd = {"ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", src};
        String[] all = Arrays.copyOf(cmd, cmd.length + args.length);
        System.arraycopy(args, 0, all, cmd.length, args.length);
        all[all.length - 1] = new File(made, args[args.length - 1]).getPath();
        assertEquals(0, new ProcessBuilder(all).inheritIO().start().waitFor());
    }

    /**
     * Maps a name to MusicBoomerangVideo/allgif/ for .gif names and MusicBoomerangVideo/allvideo/
     * for anything else, e.g. Gif_1000.gif to <external>/MusicBoomerangVideo/allgif/Gif_1000.gif.
     */
    static File file(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo"
                + (name.endsWith(".gif") ? "/allgif/" : "/allvideo/") + name);
    }

    static void copyAll() throws Exception {
        for (File f : made.listFiles()) {
            file(f.getName()).getParentFile().mkdirs();
            // Files.copy throws if the target already exists, so copyAll can run only once per
            // test.
            Files.copy(f.toPath(), file(f.getName()).toPath());
        }
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work posted during create, start and resume before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Asserts that the next started intent targets cls and starts it; with no started intent,
     * getComponent throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Returns the first attached fragment of the given type, or fails with the class in the
     * message.
     */
    static <T extends Fragment> T page(Boomrang_Collection_Activity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls);
    }

    static Boomrang_Collection_Activity collection() {
        return start(Boomrang_Collection_Activity.class, new Intent());
    }

    static void tapCell(RecyclerView grid, int i) {
        // Clicks the image inside the i-th laid-out child, so i must be a cell that is currently
        // on screen.
        grid.getChildAt(i).findViewById(R.id.iv_creationimage).performClick();
    }

    /** Opens the GIF tab, taps the first GIF and waits for Glide to show it. */
    static Preview_GIF_Share_Activity openFirstGif(Boomrang_Collection_Activity coll) throws Exception {
        ((android.support.design.widget.TabLayout) coll.findViewById(R.id.tab_layout)).getTabAt(1).select();
        android.support.v4.view.ViewPager pager = coll.findViewById(R.id.pager);
        // Sixty frames of 16 ms fake time, each followed by computeScroll, let the pager's smooth
        // scroll to the GIF tab finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        GifGalleryFragment gifs = page(coll, GifGalleryFragment.class);
        assertEquals(1, pager.getCurrentItem());
        // The pager must rest exactly on the GIF page's left edge, not partway through the scroll.
        assertEquals(pager.getScrollX(), gifs.rootView.getLeft());
        tapCell(gifs.recyclerView, 0);
        Preview_GIF_Share_Activity gif = next(coll, Preview_GIF_Share_Activity.class);
        // The first GIF cell is Gif_2000, matching the list order asserted in the collection test.
        assertEquals(file("Gif_2000.gif").getPath(), gif.gifPath);
        // Waits up to 100 steps for Glide to set a GifDrawable but asserts nothing, leaving the
        // check to the caller.
        for (int i = 0; i < 100 && !(gif.gifImageView.getDrawable() instanceof GifDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return gif;
    }

    /** Opens the menu and taps piece i; returns what it started. */
    static Intent tapPiece(Preview_GIF_Share_Activity gif, int i) {
        gif.findViewById(R.id.bmb1).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ViewGroup pieces = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // The menu holds five pieces: 0 to 2 for three sharing apps, 3 for the chooser, 4 for
        // delete.
        assertEquals(5, pieces.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        View last = pieces.getChildAt(4); // all pieces show whole on the host's small screen
        // Layout must have run, hence the idle, before the last piece is checked to lie inside its
        // container.
        assertTrue(last.getRight() <= pieces.getWidth() && last.getBottom() <= pieces.getHeight());
        pieces.getChildAt(i).performClick();
        // Returns null when the piece starts nothing, as the delete piece does.
        return shadowOf(gif).getNextStartedActivity();
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileProvider keeps the roots it read first, but each test has its own external storage. */
    @Before
    public void forgetFileProviderRoots() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void collectionListsVideosAndGifsOverOneKbNewestFirst() throws Exception {
        // Vid_3000 is at most 1 KB, so only two of the three videos are expected.
        copyAll();
        Boomrang_Collection_Activity coll = collection();
        VideoGalleryFragment videos = page(coll, VideoGalleryFragment.class);
        assertEquals(2, videos.recyclerView.getChildCount());
        // The asserted order is Vid_2000 before Vid_1000, and likewise for the GIFs below.
        assertEquals(Arrays.asList(file("Vid_2000.mp4").getPath(), file("Vid_1000.mp4").getPath()), videos.adapter.videoPaths);
        assertEquals(View.GONE, videos.noVideoView.getVisibility());
        GifGalleryFragment gifs = page(coll, GifGalleryFragment.class);
        assertEquals(2, gifs.recyclerView.getChildCount());
        assertEquals(Arrays.asList(file("Gif_2000.gif").getPath(), file("Gif_1000.gif").getPath()), gifs.adapter.paths);
        assertEquals(View.GONE, gifs.noImageView.getVisibility());
    }

    @Test
    public void emptyFoldersShowNoImageView() {
        // Without copyAll the folders do not exist, so both tabs show their empty views.
        Boomrang_Collection_Activity coll = collection();
        assertEquals(View.VISIBLE, page(coll, VideoGalleryFragment.class).noVideoView.getVisibility());
        assertEquals(View.VISIBLE, page(coll, GifGalleryFragment.class).noImageView.getVisibility());
        coll.findViewById(R.id.btnBack).performClick();
        assertTrue(coll.isFinishing());
    }

    @Test
    public void tappingVideoPlaysItFittedAndLooping() throws Exception {
        copyAll();
        Boomrang_Collection_Activity coll = collection();
        // Cell 1 is Vid_1000, the second entry in the list order asserted above.
        tapCell(page(coll, VideoGalleryFragment.class).recyclerView, 1);
        Preview_Video_Share_Activity preview = next(coll, Preview_Video_Share_Activity.class);
        assertEquals(file("Vid_1000.mp4").getPath(), shadowOf(preview.videoView).getVideoPath());

        final int[] started = {0};
        // Stub player reporting a 640x480 video and counting start calls instead of playing.
        MediaPlayer player = new MediaPlayer() {
            public int getVideoWidth() { return 640; }
            public int getVideoHeight() { return 480; }
            public void start() { started[0]++; }
        };
        shadowOf(preview.videoView).getOnPreparedListener().onPrepared(player);
        View box = Preview_Video_Share_Activity.getVideoContainer(preview);
        // The container is taller than a 4:3 box of its width, so the video is fitted to the
        // width; e.g. a width of 480 gives a height of 360.
        assertTrue(box.getWidth() > 0 && box.getWidth() * 3 / 4 < box.getHeight());
        assertEquals(box.getWidth(), preview.videoView.getLayoutParams().width);
        assertEquals(box.getWidth() * 3 / 4, preview.videoView.getLayoutParams().height);
        shadowOf(preview.videoView).getOnCompletionListener().onCompletion(player);
        // One start on prepare and one on completion make 2, showing that playback restarts at the
        // end.
        assertEquals(2, started[0]);

        preview.findViewById(R.id.btn_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void tappingGifShowsItAndMenuShares() throws Exception {
        copyAll();
        Preview_GIF_Share_Activity gif = openFirstGif(collection());
        assertTrue(gif.gifImageView.getDrawable() instanceof GifDrawable);

        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < 3; i++) {
            Intent store = tapPiece(gif, i);
            assertEquals("market://details?id=" + apps[i], store.getDataString());
        }
        // Piece 3 wraps an image/gif SEND carrying the preview's content URI in a system chooser.
        Intent chooser = tapPiece(gif, 3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", send.getType());
        assertEquals(gif.gifUri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registering a launcher activity for the first package in the shadow package manager
        // makes piece 0 target that package directly with the same stream.
        shadowOf(gif.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(gif.getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);
        Intent direct = tapPiece(gif, 0);
        assertEquals("com.whatsapp", direct.getPackage());
        assertEquals(gif.gifUri, direct.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksNoKeepsYesDeletesAndReopensCollection() throws Exception {
        copyAll();
        Boomrang_Collection_Activity coll = collection();
        Preview_GIF_Share_Activity gif = openFirstGif(coll);
        File shown = file("Gif_2000.gif");

        // Delete starts nothing; answering No keeps the file, closes the dialog and leaves the
        // preview open.
        assertNull(tapPiece(gif, 4));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown.exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(gif.isFinishing());

        tapPiece(gif, 4);
        // Yes deletes the file, reports its path to the media scanner, finishes both the preview
        // and the collection, and starts a fresh collection.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(shown.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(shown.getPath()));
        assertTrue(gif.isFinishing());
        assertTrue(coll.isFinishing());
        Boomrang_Collection_Activity reopened = next(gif, Boomrang_Collection_Activity.class);
        // The reopened collection lists only the GIF that remains.
        assertEquals(Arrays.asList(file("Gif_1000.gif").getPath()), page(reopened, GifGalleryFragment.class).adapter.paths);
    }
}
