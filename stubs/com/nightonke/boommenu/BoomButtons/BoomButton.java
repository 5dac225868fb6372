// Replacement for BoomMenu's BoomButton: one image button of the menu; see README.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.ImageButton;

public class BoomButton extends ImageButton {

    public BoomButton(Context context) {
        super(context);
    }
}
