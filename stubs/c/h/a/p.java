// Replacement for BoomMenu's OnBoomListener (shrunk p); see README.
package c.h.a;

import c.h.a.b.e_2;

public interface p {

    // onClicked(index, boomButton)
    void a(int index, e_2 button);

    // The five no-arg callbacks (onBackgroundClick, onBoomWillHide/DidHide/WillShow/DidShow; which is
    // which is unclear). The replacement menu never calls them.
    void a();

    void b();

    void c();

    void d();

    void e();
}
