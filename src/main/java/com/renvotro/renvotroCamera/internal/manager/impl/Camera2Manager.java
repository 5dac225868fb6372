/*
 * Once cameraDevice is set, prepareCameraOutputs picks the lens and size, and startPreview passes
 * its surfaces to createSession, whose SessionCallback starts a repeating request.
 * startVideoRecord builds a new session with the MediaRecorder surface and starts recording once
 * it is configured; stopVideoRecord stops it and rebuilds the preview session. takePhoto starts
 * autofocus, processCaptureResult waits for the lock and shoots into the ImageReader, and
 * onImageAvailable copies the JPEG and posts an ImageSaver. The session, request builder, state
 * and outputPath are shared by these paths, so only one capture or recording should be in progress
 * at a time.
 */
package com.renvotro.renvotroCamera.internal.manager.impl;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.renvotro.renvotroCamera.internal.RenvotroCamera;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraCloseListener;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraOpenListener;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraPhotoListener;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraVideoListener;
import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;
import com.renvotro.renvotroCamera.internal.ui.model.VideoQualityOption;
import com.renvotro.renvotroCamera.internal.utils.ImageSaver;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.camera.callbacks.CameraCloseTask;
import app.camera.callbacks.CameraOpenTask;
import app.camera.callbacks.CameraStateCallback;
import app.camera.callbacks.CaptureSessionCallback;
import app.camera.callbacks.PhotoSaveCallback;

/**
 * The camera2 device behind the camera screen: preview, video recording with MediaRecorder and
 * still photos through an ImageReader. Device work runs on backgroundHandler, listeners hear back
 * on uiHandler.
 */
public class Camera2Manager implements CameraCloseListener, ImageReader.OnImageAvailableListener {

    public static final String TAG = "Camera2Manager";
    /**
     * takePhoto moves state from PREVIEW to WAITING_LOCK, processCaptureResult moves it to
     * PICTURE_TAKEN, and unlockFocus returns it to PREVIEW.
     */
    public static final int STATE_PREVIEW = 0;
    public static final int STATE_WAITING_LOCK = 1;
    public static final int STATE_PICTURE_TAKEN = 2;

    /**
     * Each constructor call overwrites this, so it holds the most recently created manager.
     */
    public static Camera2Manager currentInstance;

    public final Context context;
    public final BaseRenvotroActivity configurationProvider;
    public final CameraManager manager;
    public final CameraDevice.StateCallback stateCallback = new CameraStateCallback(this);
    public final CameraCaptureSession.CaptureCallback captureCallback = new CaptureSessionCallback(this);
    /**
     * createSession passes this handler, so SessionCallback runs on the main thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final HandlerThread backgroundThread;
    /**
     * Device requests, capture results and photo saving run here. Once releaseManager quits the
     * thread, later posts do not run.
     */
    public final Handler backgroundHandler;

    /**
     * Keeps its value across reopens. Once it is set, only a back-facing lens replaces it.
     */
    public String currentCameraId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public SurfaceTexture surfaceTexture;
    /**
     * Taken from the chosen quality option. It sizes the preview buffer, the recorder and the
     * ImageReader.
     */
    public Size videoSize;
    public ImageReader imageReader;
    public MediaRecorder mediaRecorder;
    public int state = STATE_PREVIEW;

    public CameraOpenListener cameraOpenListener;
    public CameraPhotoListener cameraPhotoListener;
    public CameraVideoListener cameraVideoListener;
    /**
     * Shared by video and photo, so the last startVideoRecord or takePhoto call sets it.
     */
    public File outputPath;

    public Camera2Manager(BaseRenvotroActivity activity) {
        context = activity;
        configurationProvider = activity;
        manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        currentInstance = this;
    }

    public void openCamera(CameraOpenListener listener) {
        // Kept so that onCameraClosed can reopen the camera with the same listener.
        cameraOpenListener = listener;
        backgroundHandler.post(new CameraOpenTask(this, listener));
    }

    public void closeCamera(CameraCloseListener listener) {
        backgroundHandler.post(new CameraCloseTask(this, listener));
    }

    public void releaseManager() {
        // quitSafely lets messages that are already due run, then stops the looper.
        backgroundThread.quitSafely();
    }

    /**
     * Picks the back camera (else the first one) and the size of the chosen quality; in photo mode
     * an ImageReader takes the JPEG stills.
     */
    public void prepareCameraOutputs() {
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // For example, if the ids are A (front) then B (back), A is taken because the
                // field is still null, and then B replaces it. If several lenses face back, the
                // last one listed wins.
                if (currentCameraId == null || (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK)) {
                    currentCameraId = id;
                }
            }
        } catch (Exception e) {
            // A failure here can leave currentCameraId null or at its earlier value.
            Log.e(TAG, "prepareCameraOutputs: " + e);
        }
        for (CharSequence option : configurationProvider.videoQualities) {
            // The last option whose quality matches wins. If none matches, videoSize keeps its
            // earlier value.
            if (((VideoQualityOption) option).getMediaQuality() == configurationProvider.mediaQuality) {
                videoSize = ((VideoQualityOption) option).size;
            }
        }
        if (configurationProvider.mediaAction == RenvotroCamera.MEDIA_ACTION_PHOTO) {
            // Allows up to two images to be held at once, so onImageAvailable must close each
            // image promptly.
            imageReader = ImageReader.newInstance(videoSize.getWidth(), videoSize.getHeight(), ImageFormat.JPEG, 2);
            // onImageAvailable runs on the background thread.
            imageReader.setOnImageAvailableListener(this, backgroundHandler);
        }
    }

    public void closeCamera() {
        // The session is closed before the device and each field is nulled, so calling this again
        // does nothing.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Reopens the camera, so prepareCameraOutputs takes the new mediaQuality.
     */
    public void switchQuality() {
        // Passes this as the close listener; onCameraClosed reopens the camera, and
        // prepareCameraOutputs then reads the new quality.
        closeCamera(this);
    }

    @Override
    public void onCameraClosed(String cameraId) {
        openCamera(cameraOpenListener);
    }

    /**
     * Starts the repeating preview on the given texture (null when it is not available yet) and,
     * in photo mode, the ImageReader.
     */
    public void startPreview(SurfaceTexture texture) {
        // Stored so that recording and stopVideoRecord can reuse the same preview texture.
        surfaceTexture = texture;
        List<Surface> surfaces = new ArrayList<>();
        if (texture != null) {
            texture.setDefaultBufferSize(videoSize.getWidth(), videoSize.getHeight());
            surfaces.add(new Surface(texture));
        }
        if (imageReader != null) {
            // The reader's surface must belong to the session before processCaptureResult can
            // target it; onConfigured leaves it out of the repeating request.
            surfaces.add(imageReader.getSurface());
        }
        createSession(surfaces, null);
    }

    public void startVideoRecord(File file, CameraVideoListener listener) {
        outputPath = file;
        cameraVideoListener = listener;
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            // 5 Mbit/s at 30 frames per second.
            mediaRecorder.setVideoEncodingBitRate(5000000);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Converts megabytes to bytes in long arithmetic, so 10 gives 10,485,760. Because the
            // first operand is 1024L, a value such as 3000 MB (3,145,728,000 bytes) does not
            // overflow int.
            mediaRecorder.setMaxFileSize(configurationProvider.videoFileSize * 1024L * 1024L);
            // MediaRecorder needs sources set before the output format and encoders, and prepare
            // called last. If any step fails, the method returns and the current session stays as
            // it was.
            mediaRecorder.prepare();
        } catch (Exception e) {
            Log.e(TAG, "startVideoRecord: " + e);
            return;
        }
        List<Surface> surfaces = new ArrayList<>();
        if (surfaceTexture != null) {
            surfaces.add(new Surface(surfaceTexture));
        }
        // A surface-source recorder provides its surface only after prepare.
        surfaces.add(mediaRecorder.getSurface());
        // The recorder starts in SessionCallback.onConfigured, not here.
        createSession(surfaces, mediaRecorder);
    }

    public void stopVideoRecord() {
        mediaRecorder.stop();
        // reset returns the recorder to idle after stop. The listener gets the file, and the
        // preview session replaces the recording session.
        mediaRecorder.reset();
        cameraVideoListener.onVideoRecordStopped(outputPath);
        startPreview(surfaceTexture);
    }

    public void takePhoto(File file, CameraPhotoListener listener) {
        outputPath = file;
        cameraPhotoListener = listener;
        try {
            // The trigger stays on the shared builder until unlockFocus replaces it. state is set
            // before the capture so its results are handled while waiting.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            state = STATE_WAITING_LOCK;
            captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "takePhoto: " + e);
        }
    }

    /**
     * While waiting for the focus lock, a locked (or absent) focus state takes the still picture.
     */
    public void processCaptureResult(CaptureResult result) {
        // Results from the ordinary preview are ignored.
        if (state != STATE_WAITING_LOCK) {
            return;
        }
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        // A missing AF state is treated like a lock, so the still is taken without waiting.
        if (afState == null || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
            // Set before the still request so that later repeating results do not start a second
            // still.
            state = STATE_PICTURE_TAKEN;
            try {
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                // Targets only the reader's surface, so this path needs photo mode.
                builder.addTarget(imageReader.getSurface());
                captureSession.capture(builder.build(), null, backgroundHandler);
            } catch (Exception e) {
                Log.e(TAG, "captureStillPicture: " + e);
            }
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireNextImage();
        // For a JPEG image, plane 0 holds the whole encoded file. The bytes are copied before
        // close because closing frees the buffer for the reader.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        image.close();
        // Saving runs on the background thread into the outputPath that takePhoto stored.
        backgroundHandler.post(new ImageSaver(bytes, outputPath, new PhotoSaveCallback(this)));
    }

    public void unlockFocus() {
        try {
            // The cancel is sent once. The repeating request then uses the idle trigger, so
            // preview frames do not restart focusing.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            state = STATE_PREVIEW;
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "unlockFocus: " + e);
        }
    }

    private void createSession(List<Surface> surfaces, MediaRecorder recorder) {
        // Any earlier session is closed before the new one is requested.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        try {
            cameraDevice.createCaptureSession(surfaces, new SessionCallback(surfaces, recorder), uiHandler);
        } catch (Exception e) {
            Log.e(TAG, "createSession: " + e);
        }
    }

    /**
     * Repeats a preview (or record) request on the session's outputs; with a recorder, recording
     * starts once the session is configured.
     */
    class SessionCallback extends CameraCaptureSession.StateCallback {

        final List<Surface> surfaces;
        final MediaRecorder recorder;

        SessionCallback(List<Surface> surfaces, MediaRecorder recorder) {
            this.surfaces = surfaces;
            this.recorder = recorder;
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // Skips a session that was configured after closeCamera cleared the device.
            if (cameraDevice == null) {
                return;
            }
            captureSession = session;
            try {
                // A recorder selects the record template; otherwise the preview template is used.
                previewRequestBuilder = cameraDevice.createCaptureRequest(
                        recorder == null ? CameraDevice.TEMPLATE_PREVIEW : CameraDevice.TEMPLATE_RECORD);
                for (Surface surface : surfaces) {
                    // The reader's surface is left out so stills are taken only by
                    // processCaptureResult's request.
                    if (imageReader == null || surface != imageReader.getSurface()) {
                        previewRequestBuilder.addTarget(surface);
                    }
                }
                previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                session.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            } catch (Exception e) {
                Log.e(TAG, "onConfigured: " + e);
                return;
            }
            // Recording starts only after the repeating request is running, so frames already flow
            // to the recorder's surface.
            if (recorder != null) {
                recorder.start();
                cameraVideoListener.onVideoRecordStarted();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            // Only logged; no listener is told.
            Log.e(TAG, "onConfigureFailed");
        }
    }
}
