/*
 * Sends the user to this app's store listing, built from its package name, and finishes the
 * activity. The store app's own link scheme is tried first. If no activity handles it,
 * ActivityNotFoundException leads to a web listing for the same package.
 */
package app.save;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final BaseRenvotroActivity activity;

    public RateAppClickListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.ad_show = false;
            Intent activities = new Intent("android.intent.action.VIEW", Uri
                    .parse("market://details?id="
                            + activity.getApplicationContext().getPackageName()));
            // finish runs only if startActivity returns; when it throws, the catch opens the web
            // page and finishes the activity there instead.
            activity.startActivity(activities);
            activity.finish();
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            activity.ad_show = false;
            Intent activity1 = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + activity.getApplicationContext()
                            .getPackageName()));
            activity.startActivity(activity1);
            activity.finish();
        }
    }
}
