// Stand-in for Google Mobile Ads' AdLoader (shrunk name c_2): never loads an ad; see README.
package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.e.a.aaa;

public final class c_2 {

    public c_2(Context context, aaa.Loader loader) {
    }

    /** loadAd: nothing ever loads and no callback runs. */
    public void a(d_2 request) {
    }
}
