/*
 * Copies each animated value into the rating view's faceAlpha. The cast needs an animator that
 * produces Integer values, since any other type throws ClassCastException. No redraw is requested
 * here, so the new alpha appears on the view's next draw.
 */
package smiley.rating.animation;

import android.animation.ValueAnimator;

import com.yugansh.tyagi.smileyrating.SmileyRatingView;

/**
 * Stores the animated value in the rating view
 */
public class SmileyAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    
    public final SmileyRatingView view;
    
    /* ------- CONSTRUCTOR ------- */
    
    public SmileyAlphaUpdater(SmileyRatingView view) {
        this.view = view;
    }
    
    /* ------- ANIMATION UPDATER ------- */
    
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.faceAlpha = (Integer) valueAnimator.getAnimatedValue();
    }
}
