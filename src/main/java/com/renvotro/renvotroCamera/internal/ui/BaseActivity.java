/*
 * Loads one typeface from the app assets when the activity is created and lets subclasses apply it
 * to every TextView in a view tree; setMyFont only works after onCreate has set the typeface.
 */
package com.renvotro.renvotroCamera.internal.ui;

import android.support.v7.app.AppCompatActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    public Typeface typeface;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
           // Until this runs, typeface is null, so a subclass must call setMyFont only after
           // super.onCreate.
           typeface = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
    }

    public void setMyFont(ViewGroup viewTree) {
        for (int i = 0; i < viewTree.getChildCount(); i++) {
            View child = viewTree.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Recursion reaches TextViews at any depth, whatever their nesting.
                setMyFont((ViewGroup) child);
            } else {
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setTypeface(typeface);
                }
            }
        }
    }
}
