/*
 * Exit button handler that resets the activity's back-press count and clears its ad_show flag,
 * then finishes the activity.
 */
package app.save;

import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

public class ExitClickListener implements View.OnClickListener {

    public final BaseRenvotroActivity activity;

    public ExitClickListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backButtonCount = 0;
        activity.ad_show = false;
        activity.finish();
    }
}
