package camera.panel.listeners;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;
import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

/**
 * Follows the cut of a picked video like LoopVideoCallback, then makes the boomerang of the cut
 * part.
 */
public class CutVideoCallback extends LoopVideoCallback {

    public CutVideoCallback(CameraControlPanel panel, BaseRenvotroActivity activity) {
        super(panel, activity);
    }

    @Override
    public void onSuccess(String output) {
        panel.startLoopVid(panel.cutOutputPath, activity);
    }
}
