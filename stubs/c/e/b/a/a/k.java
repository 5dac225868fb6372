// Stand-in for Google Mobile Ads' VideoOptions (shrunk name k) and its Builder (a_2); see README.
package c.e.b.a.a;

public final class k {

    private k() {
    }

    /** VideoOptions.Builder; field a = setStartMuted. */
    public static final class a_2 {
        public boolean a = true;

        /** build() */
        public k a() {
            return new k();
        }
    }
}
