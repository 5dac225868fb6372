package app.save;

import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

import c.e.b.a.a.b_2;

public class AdFailedListener extends b_2 {

    public AdFailedListener(Video_Share_Activity activity) {
    }

    @Override
    public void a(int error) {
    }
}
