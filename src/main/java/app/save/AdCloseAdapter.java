package app.save;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

import c.e.b.a.a.b_2;

public class AdCloseAdapter extends b_2 {

    public AdCloseAdapter(BaseRenvotroActivity activity) {
    }

    /**
     * All three overrides are empty; events passed here change nothing.
     */
    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
    }
}
