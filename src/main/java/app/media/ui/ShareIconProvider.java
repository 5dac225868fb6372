/*
 * Hands out circle-button builders whose icons cycle through a fixed set of four share icons,
 * using a static index shared by every caller.
 */
package app.media.ui;

import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;

import photo.music.video.infinite.videoconvert.callerid.R;

public class ShareIconProvider {

    public static int[] iconIds = {
            R.drawable.ic_whatsapp,
            R.drawable.ic_facebook,
            R.drawable.ic_instagram,
            R.drawable.ic_share};

    public static int nextIndex = 0;

    static {
        new ShareIconProvider();
    }

    // Cycles through the share icons, one per call
    public static SimpleCircleButton.Builder nextIcon() {
        SimpleCircleButton.Builder options = new SimpleCircleButton.Builder();
        // Resetting before use wraps the index: five calls give icons 0, 1, 2, 3, then 0.
        if (nextIndex >= iconIds.length) {
            nextIndex = 0;
        }
        options.normalImageRes(iconIds[nextIndex++]);
        return options;
    }
}
