// Stand-in for Google Mobile Ads' AdListener (shrunk name b_2): a() = onAdClosed, a(int) = onAdFailedToLoad, d() = onAdLoaded; see README.
package c.e.b.a.a;

public abstract class b_2 {
    /** onAdClosed */
    public void a() {
    }

    /** onAdFailedToLoad */
    public void a(int errorCode) {
    }

    /** onAdLoaded */
    public void d() {
    }
}
