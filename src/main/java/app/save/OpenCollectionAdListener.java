package app.save;

import android.content.Intent;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

import c.e.b.a.a.b_2;
import photo.music.video.infinite.videoconvert.callerid.Boomrang_Collection_Activity;

public class OpenCollectionAdListener extends b_2 {

    public final BaseRenvotroActivity activity;

    public OpenCollectionAdListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Started without waiting for a result, unlike the video folder; requestIntrestial runs
        // after the launch.
        Intent i = new Intent(activity.getApplicationContext(), Boomrang_Collection_Activity.class);
        activity.startActivity(i);

        activity.requestIntrestial();
    }

    @Override
    public void d() {
    }

    @Override
    public void a(int i) {
    }
}
