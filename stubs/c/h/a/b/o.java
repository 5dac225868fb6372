// Replacement for a BoomMenu button type (shrunk o) and its Builder (a_2); see README.
package c.h.a.b;

import android.content.Context;

public class o extends e_2 {

    public o(Context context) {
        super(context);
    }

    public static class a_2 {

        private int normalImageRes;

        // normalImageRes(drawableRes)
        public a_2 b(int drawableRes) {
            normalImageRes = drawableRes;
            return this;
        }

        // Makes the button this builder describes (used by BoomMenuButton)
        public o build(Context context) {
            o button = new o(context);
            if (normalImageRes != 0) {
                button.setImageResource(normalImageRes);
            }
            return button;
        }
    }
}
