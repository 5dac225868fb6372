/*
 * Runs as a single JUnit method only so that Robolectric supplies the Android runtime and native
 * graphics. State flows through one variable, current, which is replaced whenever the activity it
 * holds has started another activity with an explicit component. The setup before the first
 * activity must come first, because the activities look for the camera, permissions and media
 * provider as they start.
 */
package photo.music.video.infinite.videoconvert.callerid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * Not a test: the start. It plays the host's part only (the device's media provider and camera,
 * the user's "allow" on the permission prompts), starts the launcher or the activity named by
 * -Dactivity with -Dextras=key=value,..., follows the activities it starts while the clock runs
 * -Dseconds (default 12), then prints the resumed activity with its visible texts and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
        // Grants exactly the permissions the app's manifest requests, whatever they are.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);

        String name = System.getProperty("activity", "Splash");
        // A bare simple name is qualified with this package, e.g. -Dactivity=Splash becomes
        // photo.music.video.infinite.videoconvert.callerid.Splash; a name with a dot is used as
        // given.
        if (!name.contains(".")) name = Launch.class.getPackage().getName() + "." + name;
        Intent intent = new Intent(app, Class.forName(name));
        for (String pair : System.getProperty("extras", "").split(",")) {
            // Each pair is split at its first '=', so "a=b=c" gives key a with the string value
            // "b=c"; pairs without '=', including the single empty one from an unset property, are
            // skipped.
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Activity current = start(intent);
        // The default of 12 s gives 120 steps of 100 ms fake time; only the current activity is
        // polled, and implicit intents with no component are dropped.
        for (int ms = 0; ms < 1000 * Integer.getInteger("seconds", 12); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) current = start(next);
        }
        System.out.println("resumed activity: " + current.getClass().getName());
        View decor = current.getWindow().getDecorView();
        dump(decor);
        // createBitmap throws if the decor view was never laid out to a non-zero size.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // Saved under target/ relative to the working directory and named after the activity, so a
        // later run overwrites it.
        File png = new File("target/launch-" + current.getClass().getSimpleName() + ".png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class must be an Activity subclass; anything else makes asSubclass
        // throw.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started: " + cls.getName());
        return activity;
    }

    /**
     * Walks the tree depth first, skipping hidden subtrees and printing a TextView only when part
     * of it lies on screen.
     */
    private static void dump(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && v.getGlobalVisibleRect(new Rect())) {
            System.out.println("TextView: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
        }
    }
}
