/*
 * Copies each animated value into the rating view's mouthOffset. The cast needs an animator that
 * produces Integer values. Unlike the scale updater, it does not invalidate the view, so the
 * change shows on the next draw.
 */
package smiley.rating.animation;

import android.animation.ValueAnimator;

import com.yugansh.tyagi.smileyrating.SmileyRatingView;

/**
 * Stores the animated value in the rating view
 */
public class SmileyOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    
    public final SmileyRatingView view;
    
    /* ------- CONSTRUCTOR ------- */
    
    public SmileyOffsetUpdater(SmileyRatingView view) {
        this.view = view;
    }
    
    /* ------- ANIMATION UPDATER ------- */
    
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.mouthOffset = (Integer) valueAnimator.getAnimatedValue();
    }
}
