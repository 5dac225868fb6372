// Stand-in for Google Mobile Ads' internal NativeAdOptions parcel (shrunk name Ma); see README.
package c.e.b.a.e.a;

import c.e.b.a.a.b.c_2;

public final class Ma {

    public Ma(c_2 options) {
    }
}
