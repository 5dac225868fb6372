// Stand-in for Google Mobile Ads' internal AdLoader builder (shrunk name aaa): collects nothing, builds a loader that never loads; see README.
package c.e.b.a.e.a;

import android.os.RemoteException;

public final class aaa {

    /** forUnifiedNativeAd */
    public void a(ac listener) throws RemoteException {
    }

    /** withNativeAdOptions */
    public void a(Ma options) throws RemoteException {
    }

    /** withAdListener */
    public void b(wZ listener) throws RemoteException {
    }

    /** build(): the internal loader that the AdLoader (c.e.b.a.a.c_2) wraps. */
    public Loader ba() throws RemoteException {
        return new Loader();
    }

    public static final class Loader {
        private Loader() {
        }
    }
}
