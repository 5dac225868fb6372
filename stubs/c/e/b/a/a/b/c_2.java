// Stand-in for Google Mobile Ads' NativeAdOptions (shrunk name c_2) and its Builder (a_2); see README.
package c.e.b.a.a.b;

import c.e.b.a.a.k;

public final class c_2 {

    private c_2() {
    }

    /** NativeAdOptions.Builder; field d = setVideoOptions. */
    public static final class a_2 {
        public k d;

        /** build() */
        public c_2 a() {
            return new c_2();
        }
    }
}
