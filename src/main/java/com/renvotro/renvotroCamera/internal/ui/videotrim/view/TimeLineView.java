/*
 * Draws a strip of square video thumbnails across the view's width. setVideo, or a width change
 * once a video is set, calls getBitmap, which starts a thread with TimeLineFramesTask for
 * loadFrames. loadFrames reads evenly spaced frames with MediaMetadataRetriever, scales each to a
 * square of the view height and posts the array back through BitmapListUpdater. onDraw paints
 * whatever mBitmapList holds, each frame at x = index × height.
 */
package com.renvotro.renvotroCamera.internal.ui.videotrim.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import app.trim.listeners.BitmapListUpdater;
import app.trim.listeners.TimeLineFramesTask;

/**
 * A row of frames of the video, as many square frames as fit the width. They are read on a
 * background thread and handed to the view on the UI thread by BitmapListUpdater.
 */
public class TimeLineView extends View {

    public Uri mVideoUri;
    public int mHeightView;
    public LongSparseArray<Bitmap> mBitmapList = null;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Height, and the side of every frame square, is 48 dp in pixels: for example, 144 px at
        // density 3.
        mHeightView = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken whole from the parent's spec, while resolveSize keeps the 48 dp
        // height unless the parent sets an exact size or a smaller limit.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(mHeightView, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real width change reloads, and only after a video has been set.
        if (w != oldw && mVideoUri != null) {
            getBitmap(w);
        }
    }

    public void setVideo(Uri data) {
        mVideoUri = data;
        if (getWidth() > 0) {
            getBitmap(getWidth());
        }
    }

    public void getBitmap(int viewWidth) {
        new Thread(new TimeLineFramesTask(this, viewWidth)).start();
    }

    // Runs on the background thread.
    public void loadFrames(int viewWidth) {
        LongSparseArray<Bitmap> thumbnailList = new LongSparseArray<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), mVideoUri);
            long videoLengthInUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
            // Example: width 1080 with height 144 gives ceil(7.5) = 8 frames, and a 10 s video
            // (10,000,000 µs) gives an interval of 1,250,000 µs, so frames are taken at 0, 1.25 s
            // … 8.75 s and the last square runs past the edge. A width of 0 gives 0 frames, the
            // division throws, and the catch logs it.
            int numThumbs = (int) Math.ceil((float) viewWidth / mHeightView);
            long interval = videoLengthInUs / numThumbs;
            for (int i = 0; i < numThumbs; i++) {
                Bitmap bitmap = retriever.getFrameAtTime(i * interval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap != null) {
                    // Keys are frame indexes, so a frame that can't be read leaves a blank square
                    // instead of shifting the later ones left.
                    thumbnailList.put(i, Bitmap.createScaledBitmap(bitmap, mHeightView, mHeightView, false));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is posted even after a failure, so the view may receive an empty or partial
        // list.
        post(new BitmapListUpdater(this, thumbnailList));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmapList != null) {
            for (int i = 0; i < mBitmapList.size(); i++) {
                canvas.drawBitmap(mBitmapList.valueAt(i), mBitmapList.keyAt(i) * mHeightView, 0, null);
            }
        }
    }
}
