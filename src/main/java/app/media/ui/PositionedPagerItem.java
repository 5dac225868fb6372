package app.media.ui;

/**
 * Keeps the position given at construction. The fm argument is passed to the superclass.
 */
public class PositionedPagerItem extends android.support.v4.app.FragmentPagerAdapter {

    public int position;

    public PositionedPagerItem(android.support.v4.app.FragmentManager fm, int position) {
        super(fm);
        this.position = position;
    }
}
