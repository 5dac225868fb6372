package app.save;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

/**
 * Listener whose a() override leaves the activity untouched.
 */
public class AdClosedListener extends c.e.b.a.a.j.a_2 {
    public AdClosedListener(Video_Save_Activity activity) {}

    @Override
    public void a() {
    }
}
