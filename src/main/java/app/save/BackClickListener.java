/*
 * Click handler that sends every click on its view straight to the save activity's backActivity,
 * whichever view was clicked.
 */
package app.save;

import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

public class BackClickListener implements View.OnClickListener {

    public final Video_Save_Activity activity;

    public BackClickListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backActivity();
    }
}
