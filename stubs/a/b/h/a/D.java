// Stand-in for Google Mobile Ads' static helpers merged under the shrunk name D (checkNotNull, MobileAds.initialize, internal logging); see README.
package a.b.h.a;

import android.content.Context;
import android.util.Log;

public final class D {
    private static final String TAG = "Ads";

    private D() {
    }

    /** Preconditions.checkNotNull: returns the reference, or throws with the message when null. */
    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** MobileAds.initialize(context, appId): only logs; no ad service exists here. */
    public static void a(Context context, String appId) {
        Log.i(TAG, "initialize " + appId);
    }

    /** Error log. */
    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Warning log. */
    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
