package app.media.ui;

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
    public static c.h.a.b.o.a_2 newBuilder() {
        c.h.a.b.o.a_2 options = new c.h.a.b.o.a_2();
        if (nextIndex >= iconIds.length) {
            nextIndex = 0;
        }
        options.b(iconIds[nextIndex++]);
        return options;
    }
}
