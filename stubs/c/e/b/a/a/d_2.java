// Stand-in for Google Mobile Ads' AdRequest (shrunk name d_2) and its Builder (a_2); see README.
package c.e.b.a.a;

public final class d_2 {
    /** The internal request data that loadAd passes on; here the request itself. */
    public final d_2 a = this;

    private d_2() {
    }

    /** AdRequest.Builder. */
    public static final class a_2 {
        /** build() */
        public d_2 a() {
            return new d_2();
        }
    }
}
