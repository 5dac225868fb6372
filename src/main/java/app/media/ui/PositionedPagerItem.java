package app.media.ui;

/**
 * Keeps the position given at construction. The fm argument is passed to the superclass.
 */
public class PositionedPagerItem extends a.b.g.a.C {

    public int position;

    public PositionedPagerItem(a.b.g.a.p fm, int position) {
        super(fm);
        this.position = position;
    }
}
