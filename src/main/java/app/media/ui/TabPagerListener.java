package app.media.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import photo.music.video.infinite.videoconvert.callerid.Boomrang_Collection_Activity;

/**
 * Moves the pager when c is called with a tab. The a and b callbacks do nothing.
 */
public class TabPagerListener implements TabLayout.c_2 {

    public final ViewPager pager;

    @Override
    public void a(TabLayout.f tab) {
    }

    @Override
    public void b(TabLayout.f tab) {
    }

    /**
     * The activity argument is not kept. Only the pager is stored.
     */
    public TabPagerListener(Boomrang_Collection_Activity boomrangCollectionActivity, ViewPager pager) {
        this.pager = pager;
    }

    // Switches the pager to the selected tab's position
    @Override
    public void c(TabLayout.f tab) {
        this.pager.setCurrentItem(tab.d);
    }
}
