/*
 * Shows a splash screen that first makes sure four runtime permissions are granted (camera, read
 * and write external storage, record audio) and then starts a Google interstitial ad. onCreate
 * calls checkAndRequestPermissions on API 23 and above. That call either reports that all four are
 * granted, or asks for the missing ones with request code 102, whose answer arrives in
 * onRequestPermissionsResult. Both paths end in initAds, which loads the interstitial and posts a
 * ShowAdRunnable 10 s later on the shared handler. onDestroy clears that handler's queue.
 */
package photo.music.video.infinite.videoconvert.callerid;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Toast;

import app.media.ui.PermissionDialogListener;
import app.media.ui.ShowAdRunnable;
import app.media.ui.SplashAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splash extends Activity {
    public InterstitialAd interstitialAd;
    /**
     * Set to true as soon as the load is requested, not when loading finishes.
     */
    public boolean adLoaded = false;
    /**
     * Created with the activity, so it posts to the main thread; onDestroy empties its queue.
     */
    public final Handler handler = new Handler();


    static {
        // Runs once, when the class is first initialised; if the library cannot be found, this
        // throws UnsatisfiedLinkError before any activity code runs.
        System.loadLibrary("native-lib");
    }


    public final void initAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        // loads the interstitial with the built request
        interstitialAd.loadAd(adRequest);
        adLoaded = true;

        // SplashAdListener gets this activity, and through it the interstitial via
        // getInterstitialAd.
        interstitialAd.setAdListener(new SplashAdListener(this));

        // The runnable runs 10000 ms (10 s) later on the thread that called initAds, whether or
        // not the ad has loaded by then, unless the splash is destroyed first.
        handler.postDelayed(
                new ShowAdRunnable(this),
                10000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 102 is handled, the code passed by checkAndRequestPermissions; results for any
        // other code are ignored.
        switch (requestCode) {
            case 102: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, 0);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.RECORD_AUDIO, 0);
                // An interrupted request gives empty result arrays, and then nothing happens: no
                // ads and no message.
                if (grantResults.length > 0) {
                    // permissions and grantResults are parallel arrays, so entry i of each belongs
                    // to the same permission.
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    // Each get is unboxed to int for the comparison; all four must be granted to
                    // go on.
                    if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                        // The 10 s ad timer therefore starts when permission is granted, not when
                        // onCreate runs.
                        initAds();

                        Toast.makeText(Splash.this, "Please wait App Start...", Toast.LENGTH_LONG).show();

                    } else {
                        // If shouldShowRequestPermissionRationale is true for any of the four permissions, a dialog asks again;
                        // otherwise only a toast is shown.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                            // One listener object handles both the OK and the Cancel button.
                            PermissionDialogListener permissionDialogListener = new PermissionDialogListener(this);


                            new AlertDialog.Builder(this)
                                    .setMessage("Storage Permission required for this app")
                                    .setPositiveButton("OK", permissionDialogListener)
                                    .setNegativeButton("Cancel", permissionDialogListener)
                                    .create()
                                    .show();

                        } else {
                            // Reached when the system will not show a rationale for any of the
                            // four, for example after the user chose not to be asked again;
                            // initAds is not called.
                            Toast.makeText(Splash.this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();

                        }
                    }
                }
            }
            break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    // gives the listener and runnable classes access to the interstitial
    public static InterstitialAd getInterstitialAd(Splash splash) {
        return splash.interstitialAd;
    }

    /**
     * Returns true only when all four are already granted. Otherwise it asks only for the missing
     * ones and returns false, leaving the rest to onRequestPermissionsResult. Example: if only
     * CAMERA is granted, a three-entry array (write, read, audio) is requested.
     */
    public boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(Splash.this, Manifest.permission.CAMERA);
        int writePS = ContextCompat.checkSelfPermission(Splash.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPS = ContextCompat.checkSelfPermission(Splash.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int audio = ContextCompat.checkSelfPermission(Splash.this, Manifest.permission.RECORD_AUDIO);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (writePS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (audio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 102);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or the window feature cannot be applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.splash);


        // Below API 23 permissions are granted at install time, so ads start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkAndRequestPermissions()) {


                initAds();
            }

        } else {


            initAds();


        }


    }


}
