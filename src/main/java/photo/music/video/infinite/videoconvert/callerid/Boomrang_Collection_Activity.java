/*
 * Hosts a two-tab screen, VIDEO then GIF, whose pages come from PositionedPagerItem, which is
 * built with the tab count. Swiping the pager updates the selected tab through
 * TabLayoutOnPageChangeListener. Tapping a tab moves the pager through TabPagerListener, so the
 * two stay in step both ways. The screen also loads a banner ad, wires the back button to
 * BackClickListener, and keeps a static reference to the live instance.
 */
package photo.music.video.infinite.videoconvert.callerid;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import app.media.ui.BackClickListener;
import app.media.ui.PositionedPagerItem;
import app.media.ui.TabPagerListener;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

public class Boomrang_Collection_Activity extends AppCompatActivity {
    public static Boomrang_Collection_Activity instance;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.music_activity_photo_maker);
        // Static reference that each onCreate overwrites with the newest instance, cleared when
        // that instance is destroyed.
        instance = this;
        this.backButton = (ImageView) findViewById(R.id.btnBack);

        this.backButton.setOnClickListener(new BackClickListener(this));
        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Tabs are added in this order, so VIDEO sits at index 0 and GIF at index 1. The resulting
        // count of 2 is what the pager adapter receives.
        TabLayout.Tab newTab = tabLayout.newTab();
        ((TabLayout.Tab) newTab).setText((CharSequence) "VIDEO");
        tabLayout.addTab(newTab);
        newTab = tabLayout.newTab();
        ((TabLayout.Tab) newTab).setText((CharSequence) "GIF");
        tabLayout.addTab(newTab);
        // Gravity 0 is TabLayout.GRAVITY_FILL, so the two tabs share the full width.
        tabLayout.setTabGravity(0);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter must be built after both tabs are added, because getTabCount is read here.
        viewPager.setAdapter(new PositionedPagerItem(getSupportFragmentManager(), tabLayout.getTabCount()));
        TabLayout.TabLayoutOnPageChangeListener tabPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(tabPageChangeListener);
        tabLayout.setOnTabSelectedListener(new TabPagerListener(this, viewPager));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check matters when a newer instance has already replaced the reference.
        // Destroying the older one afterwards then leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
