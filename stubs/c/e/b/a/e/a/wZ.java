// Stand-in for Google Mobile Ads' internal AdListener wrapper (shrunk name wZ); see README.
package c.e.b.a.e.a;

import c.e.b.a.a.b_2;

public final class wZ {

    public wZ(b_2 listener) {
    }
}
