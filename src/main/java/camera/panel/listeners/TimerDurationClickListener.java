/*
 * Steps the panel's timer duration on each click and briefly shows the new value. The duration in
 * panel.second cycles through 1 to 10 seconds. Each step updates txt_second, stores the value in
 * panel.pref and shows it in second_display. An inner CountDownTimer hides second_display again
 * about a second later.
 */
package camera.panel.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.renvotro.renvotroCamera.internal.ConstantFlag;
import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

public class TimerDurationClickListener implements View.OnClickListener {

    public final CameraControlPanel panel;

    /* ------- CONSTRUCTOR ------- */

    public TimerDurationClickListener(CameraControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {

        // Moves one step forward and wraps from 10 back to 1, e.g. 10 becomes "1s" and 1. A value
        // outside 1 to 10 matches no branch and stays unchanged, but it is still stored and shown
        // below.
        if (panel.second == 1) {
            panel.txt_second.setText("2s");
            panel.second = 2;
        } else if (panel.second == 2) {
            panel.txt_second.setText("3s");
            panel.second = 3;
        } else if (panel.second == 3) {
            panel.txt_second.setText("4s");
            panel.second = 4;
        } else if (panel.second == 4) {
            panel.txt_second.setText("5s");
            panel.second = 5;
        } else if (panel.second == 5) {
            panel.txt_second.setText("6s");
            panel.second = 6;
        } else if (panel.second == 6) {
            panel.txt_second.setText("7s");
            panel.second = 7;
        } else if (panel.second == 7) {
            panel.txt_second.setText("8s");
            panel.second = 8;
        } else if (panel.second == 8) {
            panel.txt_second.setText("9s");
            panel.second = 9;
        } else if (panel.second == 9) {
            panel.txt_second.setText("10s");
            panel.second = 10;
        } else if (panel.second == 10) {
            panel.txt_second.setText("1s");
            panel.second = 1;
        }
        panel.pref.putInt("second", panel.second);
        panel.second_display.setVisibility(View.VISIBLE);
        // The literal "second" used by putInt equals ConstantFlag.SECOND, so the value read here
        // is the one just stored.
        panel.second_display.setText(panel.pref.getInt(ConstantFlag.SECOND,0) + " Sec.");
        panel.second_display.setTypeface(panel.tf);

        // Every click starts its own one-shot timer. Its 1500 ms interval is longer than the 1000
        // ms total, so only onFinish matters.
        new HideDisplayTimer(1000, 1500).start();
    }

    /* ------- INNER CLASSES ------- */

    class HideDisplayTimer extends CountDownTimer {

        public HideDisplayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            panel.second_display.setVisibility(View.GONE);
        }
    }
}
