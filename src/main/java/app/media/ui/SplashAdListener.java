/*
 * An ad listener tied to one splash screen, which overrides only the close callback.
 */
package app.media.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import photo.music.video.infinite.videoconvert.callerid.Splash;
import photo.music.video.infinite.videoconvert.callerid.Video_Record_Activity;

/**
 * When the splash interstitial closes, goes on to the recorder.
 */
public class SplashAdListener extends AdListener {

    public final Splash splash;

    public SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        splash.startActivity(new Intent(splash, Video_Record_Activity.class));
        // Finishing the splash takes it off the back stack, so Back on the recorder does not
        // return to it.
        splash.finish();
    }
}
