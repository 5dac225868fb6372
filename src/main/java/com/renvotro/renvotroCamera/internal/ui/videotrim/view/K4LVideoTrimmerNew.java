/*
 * Ties a VideoView to two range views and a position bar. onSeekThumbs turns a thumb percent into
 * milliseconds, seeks there and mirrors the value onto RangeSeekbar. Playing is bounded by
 * mStartPosition and mEndPosition, and mResetSeekBar decides whether the next play first seeks
 * back to the start. While playing, notifyProgressUpdate reposts mProgressTick every 200 ms
 * through mHandler and feeds each OnProgressVideoListener. The top SeekBar shows the position in
 * thousandths of mDuration.
 */
package com.renvotro.renvotroCamera.internal.ui.videotrim.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces.OnProgressVideoListener;
import com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces.OnTrimVideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.trim.listeners.CancelClickListener;
import app.trim.listeners.IndicatorSeekListener;
import app.trim.listeners.PlayPauseGestureListener;
import app.trim.listeners.ProgressTickTask;
import app.trim.listeners.RangeSeekListener;
import app.trim.listeners.SaveClickListener;
import app.trim.listeners.TrimCompletionListener;
import app.trim.listeners.TrimErrorListener;
import app.trim.listeners.TrimPreparedListener;
import app.trim.listeners.TrimProgressListener;
import app.trim.listeners.TrimTouchListener;
import photo.music.video.infinite.videoconvert.callerid.R;

/**
 * The trimmer: plays the video, lets the user choose its start and end with the range thumbs over
 * the timeline, and hands the chosen range (milliseconds) to its OnTrimVideoListener on save.
 */
public class K4LVideoTrimmerNew extends FrameLayout {

    public SeekBar mHolderTopView;
    public RangeSeekBarView mRangeSeekBarView;
    public RangeSeekbar mRangeBar;
    public VideoView mVideoView;
    public View mPlayView;
    public TimeLineView mTimeLineView;
    public TextView mTextTimeFrame;
    public Uri mSrc;
    public OnTrimVideoListener mOnTrimVideoListener;
    public final List<OnProgressVideoListener> mListeners = new ArrayList<>();
    public final Handler mHandler = new Handler();
    /**
     * One shared instance is posted and removed, so removeCallbacks in pauseVideo can cancel a
     * pending tick.
     */
    public final ProgressTickTask mProgressTick = new ProgressTickTask(this);
    public float default_speed = 1f;
    /**
     * Video length in ms, 0 until onVideoPrepared; progress updates and the position bar do
     * nothing while it is 0.
     */
    public int mDuration = 0;
    /**
     * The chosen range in ms, set only by onSeekThumbs.
     */
    public int mStartPosition = 0;
    public int mEndPosition = 0;
    /**
     * The thumb moved last, 0 for start or 1 for end; the ripple is drawn on it when a drag stops.
     */
    public int mLastThumb = 1;
    /**
     * When true, the next play seeks back to mStartPosition first.
     */
    public boolean mResetSeekBar = true;

    public K4LVideoTrimmerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_trimmer, this, true);
        mHolderTopView = findViewById(R.id.handlerTop);
        mRangeSeekBarView = findViewById(R.id.timeLineBar);
        mRangeBar = findViewById(R.id.rangeBar);
        mVideoView = findViewById(R.id.video_loader);
        mPlayView = findViewById(R.id.icon_video_play);
        mTimeLineView = findViewById(R.id.timeLineView);
        mTextTimeFrame = findViewById(R.id.textTimeSelection);

        mListeners.add(new TrimProgressListener(this));
        findViewById(R.id.btCancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.btSave).setOnClickListener(new SaveClickListener(this));
        GestureDetector gestureDetector = new GestureDetector(context, new PlayPauseGestureListener(this));
        findViewById(R.id.layout_surface_view).setOnTouchListener(new TrimTouchListener(this, gestureDetector));
        mHolderTopView.setOnSeekBarChangeListener(new IndicatorSeekListener(this));
        mRangeSeekBarView.addOnRangeSeekBarListener(new RangeSeekListener(this));
        mVideoView.setOnPreparedListener(new TrimPreparedListener(this));
        mVideoView.setOnCompletionListener(new TrimCompletionListener(this));
        mVideoView.setOnErrorListener(new TrimErrorListener(this));
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        mOnTrimVideoListener = onTrimVideoListener;
    }

    public void setVideoURI(Uri videoURI) {
        mSrc = videoURI;
        mVideoView.setVideoURI(mSrc);
        mVideoView.requestFocus();
        mTimeLineView.setVideo(mSrc);
    }

    // The whole video is chosen at first; the preview starts playing at the given speed.
    public void onVideoPrepared(MediaPlayer mp, float speed) {
        // Stored before the thumbs move, because setThumbValue reports each move as an onSeek, and
        // onSeekThumbs turns percents into ms from mDuration.
        mDuration = mp.getDuration();
        mRangeSeekBarView.setThumbValue(1, 100f);
        mRangeSeekBarView.setThumbValue(0, 0f);
        mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        mPlayView.setVisibility(View.GONE);
        mResetSeekBar = false;
        mHandler.post(mProgressTick);
    }

    public void onSaveClicked() {
        mVideoView.pause();
        // The range goes out as onSeekThumbs last set it; pause, unlike stopPlayback on cancel,
        // keeps the loaded video.
        mOnTrimVideoListener.onTrimRange(mStartPosition, mEndPosition);
    }

    public void onCancelClicked() {
        mVideoView.stopPlayback();
        mOnTrimVideoListener.onCancel();
    }

    public void onClickVideoPlayPause() {
        if (mVideoView.isPlaying()) {
            pauseVideo();
        } else {
            // After a stop at the range end or a thumb release, play restarts from the chosen
            // start.
            if (mResetSeekBar) {
                mResetSeekBar = false;
                mVideoView.seekTo(mStartPosition);
            }
            mPlayView.setVisibility(View.GONE);
            mVideoView.start();
            mHandler.post(mProgressTick);
        }
    }

    public void pauseVideo() {
        mHandler.removeCallbacks(mProgressTick);
        mVideoView.pause();
        mPlayView.setVisibility(View.VISIBLE);
    }

    public void onSeekThumbs(int index, float value) {
        // With mDuration 60000 and value 25, the position is 60000 * 25 / 100 = 15000 ms.
        int position = (int) (mDuration * value / 100L);
        if (index == 0) {
            mStartPosition = position;
        } else {
            mEndPosition = position;
        }
        mLastThumb = index;
        // Seeking to the moved thumb shows the frame at that edge of the range.
        mVideoView.seekTo(position);
        mRangeBar.setValue(index, value);
        setProgressBarPosition(position);
        // Start 15000 and end 75430 show as "00:15.0 - 01:15.4".
        mTextTimeFrame.setText(stringForTime(mStartPosition) + " - " + stringForTime(mEndPosition));
    }

    // Also reached when playback completes. The next play starts again from the chosen start.
    public void onStopSeekThumbs() {
        pauseVideo();
        mResetSeekBar = true;
        mRangeBar.ripple(mLastThumb);
    }

    public void onPlayerIndicatorSeekChanged(int progress, boolean fromUser) {
        if (fromUser) {
            // The bar counts thousandths: progress 500 of a 60000 ms video seeks to 30000. Only
            // user drags seek, so setProgress from playback causes no seek.
            mVideoView.seekTo((int) (mDuration * progress / 1000L));
        }
    }

    public void onPlayerIndicatorSeekStart() {
        pauseVideo();
    }

    // Playing goes on from the indicator, inside the chosen range.
    public void onPlayerIndicatorSeekStop(SeekBar seekBar) {
        // Clamped to the range: with start 10000, end 40000 and progress 900 of 60000 ms, the
        // computed 54000 becomes 40000.
        int position = Math.max(mStartPosition, Math.min(mEndPosition, (int) (mDuration * seekBar.getProgress() / 1000L)));
        mVideoView.seekTo(position);
        setProgressBarPosition(position);
        mResetSeekBar = false;
    }

    public void notifyProgressUpdate() {
        // The chain ends itself once playing stops; pauseVideo also removes a pending tick, so
        // each new play runs just one chain.
        if (mDuration > 0 && mVideoView.isPlaying()) {
            int position = mVideoView.getCurrentPosition();
            for (OnProgressVideoListener listener : mListeners) {
                // At 15000 of 60000 ms the scale is 25.0.
                listener.updateProgress(position, mDuration, position * 100f / mDuration);
            }
            mHandler.postDelayed(mProgressTick, 200);
        }
    }

    // Playing stops at the chosen end.
    public void updateVideoProgress(int time) {
        // At or past the chosen end, playing stops and the next play starts again from the start.
        if (time >= mEndPosition) {
            pauseVideo();
            mResetSeekBar = true;
        } else {
            setProgressBarPosition(time);
        }
    }

    public void setProgressBarPosition(int position) {
        if (mDuration > 0) {
            // Done in long to avoid int overflow; 15000 of 60000 ms sets progress 250.
            mHolderTopView.setProgress((int) (1000L * position / mDuration));
        }
    }

    public static String stringForTime(int timeMs) {
        // 75430 ms gives 75 seconds, shown as "01:15.4": minutes, seconds, then the tenths digit.
        int seconds = timeMs / 1000;
        return String.format(Locale.US, "%02d:%02d.%d", seconds / 60, seconds % 60, timeMs % 1000 / 100);
    }
}
