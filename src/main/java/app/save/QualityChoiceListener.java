/*
 * Records the quality picked in the list dialog: the option at the tapped index gives its media
 * quality to activity.newQuality. Nothing is applied until QualityDialogClickListener confirms it.
 */
package app.save;

import android.content.DialogInterface;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;
import com.renvotro.renvotroCamera.internal.ui.model.VideoQualityOption;

public class QualityChoiceListener implements DialogInterface.OnClickListener {

    public final BaseRenvotroActivity activity;

    public QualityChoiceListener(BaseRenvotroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.newQuality = ((VideoQualityOption) activity.videoQualities[which]).getMediaQuality();
    }
}
