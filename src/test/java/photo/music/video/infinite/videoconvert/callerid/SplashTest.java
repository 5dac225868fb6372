/*
 * Robolectric tests that drive the Splash activity through its permission flow. The first test
 * grants the four permissions in the permissions field, then checks that Video_Record_Activity is
 * started after exactly ten seconds of main-looper time, both with the stub interstitial empty and
 * with it filled through fillForTest. The second test denies the permissions and feeds denial
 * results to onRequestPermissionsResult by hand. With no rationale flagged, the expected result is
 * a toast. With a rationale flagged, it is a dialog whose OK issues a new request and whose Cancel
 * closes everything.
 */
package photo.music.video.infinite.videoconvert.callerid;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Test
    public void grantedOpensTheRecorderAfterTenSecondsWithOrWithoutAnAd() {
        shadowOf(app).grantPermissions(permissions);
        // Each pass builds a fresh activity, and the grant made once above holds for both passes,
        // so only the ad state differs between them.
        for (boolean ad : new boolean[]{false, true}) {
            Splash splash = Robolectric.setupActivity(Splash.class);
            // fillForTest makes the stub ad count as loaded, so its show() closes it at once; the
            // isLoaded check at the end of the loop confirms this path was taken when ad is true.
            if (ad) Splash.getInterstitialAd(splash).fillForTest();
            // Idling 9 seconds and then 1 more pins the start of the next activity to the window
            // between 9 and 10 seconds of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            assertNull(shadowOf(splash).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(Video_Record_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertFalse(Splash.getInterstitialAd(splash).isLoaded());
        }
    }

    @Test
    public void deniedShowsTheDialogWhoseOkAsksAgainAndCancelCloses() {
        shadowOf(app).denyPermissions(permissions);
        Splash splash = Robolectric.setupActivity(Splash.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The same code 102 is passed back in every simulated result below, as the system would
        // pass back the requester's code.
        assertEquals(102, request.requestCode);
        int[] denied = {PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED};
        splash.onRequestPermissionsResult(102, request.requestedPermissions, denied);
        // The shadow package manager reports no rationale by default, so the first denial is
        // expected to take the toast branch.
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // A rationale for CAMERA alone is set, and it is enough to switch the next denial to the
        // dialog branch.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        splash.onRequestPermissionsResult(102, request.requestedPermissions, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before the test looks for a new request.
        shadowOf(Looper.getMainLooper()).idle();
        // The check is on identity: the OK button must have produced a new PermissionsRequest
        // object, not left the first one in place.
        assertNotSame(request, shadowOf(splash).getLastRequestedPermission());

        splash.onRequestPermissionsResult(102, request.requestedPermissions, denied);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // After Cancel, the activity is expected to have dropped its interstitial, so the accessor
        // returns null.
        assertNull(Splash.getInterstitialAd(splash));
    }
}
