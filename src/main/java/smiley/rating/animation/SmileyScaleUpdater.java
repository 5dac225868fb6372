package smiley.rating.animation;

import android.animation.ValueAnimator;

import com.yugansh.tyagi.smileyrating.SmileyRatingView;

/**
 * Stores the animated value in the rating view and redraws it
 */
public class SmileyScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    
    public final SmileyRatingView view;
    
    public SmileyScaleUpdater(SmileyRatingView view) {
        this.view = view;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast throws ClassCastException unless the animator yields Integer values, as one
        // made with ofInt does.
        view.faceScale = (Integer) valueAnimator.getAnimatedValue();
        view.invalidate();
    }
}
