/*
 * Forwards each capture result of a session to manager.processCaptureResult: partial results from
 * onCaptureProgressed as well as the final TotalCaptureResult from onCaptureCompleted. The manager
 * may therefore receive several results for one request and has to handle both kinds through the
 * same method.
 */
package app.camera.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.renvotro.renvotroCamera.internal.manager.impl.Camera2Manager;

public class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {

    public final Camera2Manager manager;

    public CaptureSessionCallback(Camera2Manager manager) {
        this.manager = manager;
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        manager.processCaptureResult(partialResult);
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        manager.processCaptureResult(result);
    }
}
