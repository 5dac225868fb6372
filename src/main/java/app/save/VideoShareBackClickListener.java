/*
 * Back button handler that routes the click through the activity's onBackPressed, so it takes the
 * same path as the system back key.
 */
package app.save;

import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

public class VideoShareBackClickListener implements View.OnClickListener {

    public final Video_Share_Activity activity;

    public VideoShareBackClickListener(Video_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
