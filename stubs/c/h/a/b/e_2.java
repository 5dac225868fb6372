// Replacement for BoomMenu's BoomButton (shrunk e_2): one image button of the menu; see README.
package c.h.a.b;

import android.content.Context;
import android.widget.ImageButton;

public class e_2 extends ImageButton {

    public e_2(Context context) {
        super(context);
    }
}
