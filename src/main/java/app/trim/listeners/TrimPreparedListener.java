/*
 * Once the media player is prepared, hands it to the trimmer with the trimmer's default_speed,
 * which is read at that moment and not at construction.
 */
package app.trim.listeners;

import android.media.MediaPlayer;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

public class TrimPreparedListener implements MediaPlayer.OnPreparedListener {

    public final K4LVideoTrimmerNew trimmer;

    public TrimPreparedListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        trimmer.onVideoPrepared(mp, trimmer.default_speed);
    }
}
