package app.save;

import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

public class InterstitialCloseListener extends c.e.b.a.a.j.a_2 {

    public InterstitialCloseListener(Video_Share_Activity activity) {
    }

    /**
     * a() does nothing, so this listener leaves the activity unchanged.
     */
    public void a() {
    }
}
