package app.media.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import photo.music.video.infinite.videoconvert.callerid.Boomrang_Collection_Activity;

/**
 * Moves the pager when a tab is selected. The other two callbacks do nothing.
 */
public class TabPagerListener implements TabLayout.OnTabSelectedListener {

    public final ViewPager pager;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * The activity argument is not kept. Only the pager is stored.
     */
    public TabPagerListener(Boomrang_Collection_Activity boomrangCollectionActivity, ViewPager pager) {
        this.pager = pager;
    }

    // Switches the pager to the selected tab's position
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.pager.setCurrentItem(tab.getPosition());
    }
}
