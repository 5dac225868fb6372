// Stand-in for Google Mobile Ads' internal wrapper of OnUnifiedNativeAdLoadedListener (shrunk name ac); see README.
package c.e.b.a.e.a;

import c.e.b.a.a.b.j;

public final class ac {

    public ac(j.a_2 listener) {
    }
}
