// Replacement for BoomMenu's BoomMenuButton: tapping it shows one image button per builder in a dialog; see README.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import photo.music.video.infinite.videoconvert.callerid.R;

public class BoomMenuButton extends FrameLayout {

    // What getPiecePlaceEnum() returns
    public static class PiecePlaceEnum {

        private final int pieceNumber;

        PiecePlaceEnum(int pieceNumber) {
            this.pieceNumber = pieceNumber;
        }

        public int pieceNumber() {
            return pieceNumber;
        }
    }

    private final PiecePlaceEnum piecePlaceEnum;
    private final List<SimpleCircleButton.Builder> builders = new ArrayList<>();
    private OnBoomListener onBoomListener;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout sets the piece count with app:bmb_pieceNumber (default 4)
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BoomMenuButton);
        piecePlaceEnum = new PiecePlaceEnum(array.getInt(R.styleable.BoomMenuButton_bmb_pieceNumber, 4));
        array.recycle();
        if (getBackground() == null) {
            setBackgroundResource(android.R.drawable.ic_menu_share);
        }
        super.setOnClickListener(view -> boom());
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public void addBuilder(SimpleCircleButton.Builder builder) {
        builders.add(builder);
    }

    public void setOnBoomListener(OnBoomListener listener) {
        onBoomListener = listener;
    }

    // Shows the pieces; tapping piece i hides them and calls the listener's onClicked(i, button)
    private void boom() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout pieces = new LinearLayout(getContext());
        // One piece a row, each as wide as its image: all of them fit a small screen
        pieces.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final BoomButton button = builders.get(i).build(getContext());
            button.setOnClickListener(view -> {
                dialog.dismiss();
                if (onBoomListener != null) {
                    onBoomListener.onClicked(index, button);
                }
            });
            pieces.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, size));
        }
        dialog.setContentView(pieces);
        dialog.show();
    }
}
