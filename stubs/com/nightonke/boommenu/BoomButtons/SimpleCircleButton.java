// Replacement for BoomMenu's SimpleCircleButton and its Builder; see README.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

public class SimpleCircleButton extends BoomButton {

    public SimpleCircleButton(Context context) {
        super(context);
    }

    public static class Builder {

        private int normalImageRes;

        public Builder normalImageRes(int drawableRes) {
            normalImageRes = drawableRes;
            return this;
        }

        // Makes the button this builder describes (used by BoomMenuButton)
        public SimpleCircleButton build(Context context) {
            SimpleCircleButton button = new SimpleCircleButton(context);
            if (normalImageRes != 0) {
                button.setImageResource(normalImageRes);
            }
            return button;
        }
    }
}
