package app.media.ui;

import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;

import photo.music.video.infinite.videoconvert.callerid.R;

/**
 * Menu pieces of the GIF preview: the four share icons of ShareIconProvider, then delete, in the
 * order ShareOptionsListener handles them.
 */
public class ButtonBuilderFactory {

    public static int[] iconIds = {
            R.drawable.ic_whatsapp,
            R.drawable.ic_facebook,
            R.drawable.ic_instagram,
            R.drawable.ic_share,
            R.drawable.ic_delete};

    public static int nextIndex = 0;

    // Cycles through the icons, one per call
    public static SimpleCircleButton.Builder newBuilder() {
        SimpleCircleButton.Builder options = new SimpleCircleButton.Builder();
        if (nextIndex >= iconIds.length) {
            nextIndex = 0;
        }
        options.normalImageRes(iconIds[nextIndex++]);
        return options;
    }
}
