// Stand-in for Google Mobile Ads' UnifiedNativeAd (shrunk name j) and its load listener (a_2); see README.
package c.e.b.a.a.b;

public abstract class j {
    /** getAdvertiser */
    public abstract String a();

    /** getBody */
    public abstract String b();

    /** getCallToAction */
    public abstract String c();

    /** getHeadline */
    public abstract String d();

    /** getPrice */
    public abstract String e();

    /** getStarRating */
    public abstract Double f();

    /** getStore */
    public abstract String g();

    /** getVideoController */
    public abstract c.e.b.a.a.j h();

    /** OnUnifiedNativeAdLoadedListener; a(j) = onUnifiedNativeAdLoaded. */
    public interface a_2 {
        void a(j nativeAd);
    }
}
