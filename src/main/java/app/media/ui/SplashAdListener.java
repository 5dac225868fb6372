package app.media.ui;

import android.content.Intent;

import c.e.b.a.a.b_2;
import photo.music.video.infinite.videoconvert.callerid.Splash;
import photo.music.video.infinite.videoconvert.callerid.Video_Record_Activity;

/**
 * When the splash interstitial closes, goes on to the recorder.
 */
public class SplashAdListener extends b_2 {

    public final Splash splash;

    public SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a() {
        splash.startActivity(new Intent(splash, Video_Record_Activity.class));
        splash.finish();
    }
}
