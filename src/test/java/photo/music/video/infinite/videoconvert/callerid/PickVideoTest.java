/*
 * Tests the two-step video picker: a folder screen that groups the device's videos by folder, then
 * a per-folder video screen. The video screen returns its pick as a "videoPath" extra, and the
 * folder screen passes that extra on in its own result. Each test creates empty files with set
 * modification times in shadow external storage and opens the folder screen, whose progress dialog
 * must close within 300 ms of fake time. The folder list is a static field that both activities
 * read, so tests inspect and change it directly and must expect it to carry over.
 */
package photo.music.video.infinite.videoconvert.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;
import app.media.ui.FolderItem;
import com.android.providers.media.MediaProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Folders of the device's videos, then a folder's videos, the pick handed back. */
@RunWith(RobolectricTestRunner.class)
public class PickVideoTest {
    @Before
    public void registerMediaStore() {
        // Runs before each test because Robolectric resets registered providers; MediaStore
        // queries need the provider under the "media" authority.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Creates an empty file relative to external storage with its modification time in
     * milliseconds; only the path and time matter here.
     */
    private static File video(String path, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        file.setLastModified(modified);
        return file;
    }

    private static VIdeo_Folder_Activity openFolders() {
        VIdeo_Folder_Activity folders = Robolectric.buildActivity(VIdeo_Folder_Activity.class).setup().get();
        assertTrue(folders.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(folders.progressDialog.isShowing());
        return folders;
    }

    @Test
    public void pickedVideoPathGoesBackThroughTheFolderScreen() throws Exception {
        video("DCIM/Camera/old.mp4", 1000000L);
        File newest = video("DCIM/Camera/new.mp4", 3000000L);
        video("Movies/film.mp4", 2000000L);
        // The .txt file has the newest time but must not be counted, so Movies shows 1.
        video("Movies/notes.txt", 4000000L);

        VIdeo_Folder_Activity folders = openFolders();
        GridView grid = folders.findViewById(R.id.gv_folder);
        // Camera comes first with 2 videos, Movies second with 1.
        assertEquals(2, grid.getChildCount());
        assertEquals("Camera", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_folder)).getText().toString());
        assertEquals("2", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_folder2)).getText().toString());
        assertEquals("Movies", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_folder)).getText().toString());
        assertEquals("1", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_folder2)).getText().toString());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(folders).getNextStartedActivityForResult();
        // Tapping a folder starts the video screen for a result with request code 1.
        assertEquals(1, started.requestCode);
        Video_Photos_Activity photos = Robolectric.buildActivity(Video_Photos_Activity.class, started.intent).setup().get();
        assertEquals("Camera", ((TextView) photos.findViewById(R.id.title)).getText().toString());
        GridView videos = photos.findViewById(R.id.gv_folder);
        // Counts the adapter rather than child views, so the check does not depend on layout.
        assertEquals(2, videos.getAdapter().getCount());

        // Cell 0 is new.mp4, whose time of 3000000 is the newest in the folder, and tapping it
        // finishes the screen with that path.
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        assertTrue(photos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        Intent picked = shadowOf(photos).getResultIntent();
        assertEquals(newest.getPath(), picked.getStringExtra("videoPath"));

        // Feeding the pick back makes the folder screen finish with the same path, the result
        // shape that TrimTest's picker step uses.
        shadowOf(folders).receiveResult(started.intent, Activity.RESULT_OK, picked);
        assertTrue(folders.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folders).getResultCode());
        assertEquals(newest.getPath(), shadowOf(folders).getResultIntent().getStringExtra("videoPath"));
    }

    @Test
    public void namelessFoldersAndAGrowingListKeepTheFolderScreen() throws Exception {
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            ContentValues row = new ContentValues();
            // Files in the storage root are inserted as MediaStore rows with a null bucket name.
            row.put(MediaStore.Video.Media.DATA, video(name, 1000000L).getPath());
            row.putNull(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
        video("Movies/film.mp4", 2000000L);
        VIdeo_Folder_Activity folders = openFolders();
        assertEquals(2, VIdeo_Folder_Activity.folderList.size());
        // The two nameless rows still form a folder, at index 1 after Movies.
        assertEquals(2, VIdeo_Folder_Activity.folderList.get(1).imagePaths.size());

        FolderItem added = new FolderItem();
        added.folderName = "Added";
        added.imagePaths = new ArrayList<>(VIdeo_Folder_Activity.folderList.get(0).imagePaths);
        VIdeo_Folder_Activity.folderList.add(added);
        // Appending to the shared static list and notifying twice, with looper time between, must
        // leave the screen showing three cells.
        for (int i = 0; i < 2; i++) {
            folders.folderAdapter.notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, ((GridView) folders.findViewById(R.id.gv_folder)).getChildCount());
    }

    @Test
    public void videoScreenRestoredWithoutItsFolderListCloses() {
        // With the static list empty, the video screen finishes during setup.
        VIdeo_Folder_Activity.folderList.clear();
        assertTrue(Robolectric.buildActivity(Video_Photos_Activity.class).setup().get().isFinishing());
    }

    @Test
    public void noVideosLeavesTheGridEmptyAndClosesTheProgressDialog() {
        VIdeo_Folder_Activity folders = openFolders();
        // With no files at all the grid is empty, the static list is empty, and openFolders has
        // already checked that the dialog closed.
        assertEquals(0, ((GridView) folders.findViewById(R.id.gv_folder)).getAdapter().getCount());
        assertTrue(VIdeo_Folder_Activity.folderList.isEmpty());
    }
}
