/*
 * Forwards a view click to the panel's myCreationClickListener. The field is read at click time,
 * so a listener set or cleared after this handler is built is still respected.
 */
package camera.panel.listeners;

import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

/**
 * Invokes myCreationClickListener if there is one registered
 */
public class MyCreationClickHandler implements View.OnClickListener {
    
    public final CameraControlPanel panel;
    
    /* ------- CONSTRUCTOR ------- */

    public MyCreationClickHandler(CameraControlPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void onClick(View view) {
        // With no listener registered, the click does nothing.
        if (panel.myCreationClickListener != null) {
            panel.myCreationClickListener.onMyCreationClick();
        }
    }
}
