// Stand-in for Google Mobile Ads' VideoController (shrunk name j): never has video; see README.
package c.e.b.a.a;

public class j {

    /** hasVideoContent */
    public boolean a() {
        return false;
    }

    /** setVideoLifecycleCallbacks: no video ever plays, so the callbacks never run. */
    public void a(a_2 callbacks) {
    }

    /** VideoController.VideoLifecycleCallbacks; a() = onVideoEnd. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
