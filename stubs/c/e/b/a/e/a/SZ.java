// Stand-in for Google Mobile Ads' internal client factory (shrunk name SZ), reached as SZ.a.c_4.a(...) for new AdLoader.Builder(context, adUnitId); see README.
package c.e.b.a.e.a;

import android.content.Context;

public final class SZ {
    public static final SZ a = new SZ();

    public final BuilderFactory c_4 = new BuilderFactory();

    private SZ() {
    }

    public static final class BuilderFactory {
        /** Creates the AdLoader builder for the ad unit. */
        public aaa a(Context context, String adUnitId, Se adapterCreator) {
            return new aaa();
        }
    }
}
