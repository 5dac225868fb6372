package app.save;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

/**
 * Listener whose a(int) override leaves the activity untouched.
 */
public class AdFailureListener extends c.e.b.a.a.b_2 {
    public AdFailureListener(Video_Save_Activity activity) {
    }

    @Override
    public void a(int i) {
    }
}
