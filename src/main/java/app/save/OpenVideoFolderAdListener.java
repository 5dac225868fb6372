package app.save;

import android.content.Intent;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

import c.e.b.a.a.b_2;
import photo.music.video.infinite.videoconvert.callerid.VIdeo_Folder_Activity;

public class OpenVideoFolderAdListener extends b_2 {

    public final BaseRenvotroActivity activity;

    public OpenVideoFolderAdListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a() {
        // Request code 1 is what the activity's result handling must match; requestIntrestial runs
        // after the launch.
        activity.startActivityForResult(new Intent(activity, VIdeo_Folder_Activity.class), 1);
        activity.requestIntrestial();
    }

    @Override
    public void d() {
    }

    @Override
    public void a(int errorCode) {
    }
}
