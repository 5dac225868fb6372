// Stand-in for Google Mobile Ads' internal UnifiedNativeAd implementation (shrunk name Ub); no ad fills, so nothing creates one; see README.
package c.e.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.e.b.a.a.b.j;

public class Ub extends j {
    /** The icon (getIcon()); null when the ad has none. */
    public Icon c_4;

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public c.e.b.a.a.j h() {
        return new c.e.b.a.a.j();
    }

    /** NativeAd.Image; field b = getDrawable(). */
    public static class Icon {
        public Drawable b;
    }
}
