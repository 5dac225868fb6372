package app.media.ui;

import app.media.gallery.GifGalleryFragment;
import app.media.gallery.VideoGalleryFragment;

/**
 * Keeps the page count given at construction. The fm argument is passed to the superclass.
 */
public class PositionedPagerItem extends android.support.v4.app.FragmentPagerAdapter {

    public int pageCount;

    public PositionedPagerItem(android.support.v4.app.FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    // Pages follow the tab order: VIDEO, then GIF
    @Override
    public android.support.v4.app.Fragment getItem(int i) {
        if (i == 0) {
            return new VideoGalleryFragment();
        }
        return new GifGalleryFragment();
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }
}
