// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name h_2): never loads an ad; see README.
package c.e.b.a.a;

import android.content.Context;

public final class h_2 {
    /** The internal delegate the app calls for loadAd (a) and show (c). */
    public final Delegate a_5 = new Delegate();

    private b_2 listener;
    private boolean loaded;

    public h_2(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
    }

    /** setAdListener */
    public void a(b_2 adListener) {
        this.listener = adListener;
    }

    /** isLoaded: false unless a test called fillForTest(). */
    public boolean a() {
        return loaded;
    }

    /** Test hook: makes the ad count as loaded, so the next show() closes it at once. */
    public void fillForTest() {
        loaded = true;
    }

    public final class Delegate {
        /** loadAd: nothing ever loads and no callback runs. */
        public void a(d_2 request) {
        }

        /** show: when loaded (only through the test hook), the ad is "closed" at once (onAdClosed). */
        public void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
