/*
 * Mirrors every rating bar change onto the activity's smiley view by passing the float rating to
 * setSmiley; changes made from code count the same as user changes.
 */
package app.save;

import android.widget.RatingBar;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final BaseRenvotroActivity activity;

    public RatingChangeListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }

    public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser) {
        activity.smileyRating.setSmiley(rating);
    }
}
