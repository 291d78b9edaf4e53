/*
 * Previews the video at the static videoPath and saves a copy played at the chosen speed. initData
 * selects 1x and loads the player. Picking a speed reloads the player, and the prepared handler
 * applies the speed and then calls onVideoPrepared, which pauses at the start. The play button
 * toggles playback together with the time-update task posted on mHandler. The public static
 * methods give helper objects that hold this activity access to its private handler, speed, length
 * and timer.
 */
package app.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import videoedit.VideoEditor;

/**
 * Screen that previews a video at a chosen speed (0.5x to 2x) and saves it played at that speed.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    public static String videoPath = "";

    /**
     * The order matches speedViews, so index i is the speed of tvSpeed(i+1); index 2 is 1x.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    private long videoLength;
    private Handler mHandler;
    private float speed = 1f;
    private TextView[] speedViews;
    private final Runnable mTaskUpdateTime = new DelayedTaskRunnable(this, 3);

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 24));
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivPreview.setOnClickListener(this);
        speedViews = new TextView[]{mDataBinding.tvSpeed1, mDataBinding.tvSpeed2, mDataBinding.tvSpeed3,
                mDataBinding.tvSpeed4, mDataBinding.tvSpeed5, mDataBinding.tvSpeed6};
        for (TextView textView : speedViews) {
            textView.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        // With no path the method returns early and mHandler stays null; onStop checks for that
        // before touching the player.
        if (TextUtils.isEmpty(videoPath)) return;
        mHandler = new Handler();
        // Index 2 selects 1f and highlights tvSpeed3, so each preview starts at normal speed.
        selectSpeed(2);
        setPlayer();
        // The speed can only be given to a prepared player, so the handler applies it.
        mDataBinding.videoView.setOnPreparedListener(new MediaPreparedHandler(this, 0));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPreview:
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.pause);
                    mDataBinding.videoView.pause();
                    // Stops the pending time updates so the display holds while paused; the else
                    // branch posts them again.
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.play);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.videoSpeedIvSave:
                VideoEditor.helper.speedVideo(videoPath, speed, new VideoSpeedCallback(this));
                break;
            default:
                // A speed: the preview is loaded again so the prepared player takes it.
                for (int i = 0; i < speedViews.length; i++) {
                    if (speedViews[i] == v) {
                        selectSpeed(i);
                        setPlayer();
                    }
                }
                break;
        }
    }

    /**
     * The index must be 0 to 5. For example, selectSpeed(4) sets speed to 1.5f, colours tvSpeed5
     * #438EF5 and colours the other five #7785A6.
     */
    private void selectSpeed(int index) {
        speed = SPEEDS[index];
        for (int i = 0; i < speedViews.length; i++) {
            speedViews[i].setTextColor(Color.parseColor(i == index ? "#438EF5" : "#7785A6"));
        }
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        // The seek bar counts whole seconds: a length of 95400 ms gives a maximum of 95.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        mDataBinding.tvTime.setText(String.format("%s/%s", "00:00", TimeUtil.getMmss(videoLength)));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // The completion listener is set again on each reload, together with the new path.
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 3));
        mDataBinding.ivPlay.setImageResource(R.drawable.play);
        mDataBinding.videoView.start();
        // Playback and time updates start here, and onVideoPrepared pauses both once the prepared
        // player has taken the speed.
        startTime();
    }

    /**
     * Called once the prepared player has its speed and the paused icon: the preview waits at the
     * start for the play button (giving a prepared player a speed would start it).
     */
    public static void onVideoPrepared(VideoSpeedActivity activity) {
        activity.mDataBinding.videoView.pause();
        activity.stopTime();
        // The time label is reset to 00:00 over the full length because the preview waits at the
        // start.
        activity.mDataBinding.tvTime.setText(String.format("%s/%s", "00:00", TimeUtil.getMmss(activity.videoLength)));
    }

    public static float getSpeed(VideoSpeedActivity activity) {
        return activity.speed;
    }

    public static void haltTimer(VideoSpeedActivity activity) {
        activity.stopTime();
    }

    private void startTime() {
        // Handler.post queues the task to run on the handler's thread; removeCallbacks in stopTime
        // drops every queued copy of it.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    public static Handler getHandler(VideoSpeedActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoSpeedActivity activity) {
        return activity.videoLength;
    }

    @Override
    public void onStop() {
        super.onStop();
        // mHandler is non-null only when initData found a path, so this check also means a player
        // was set up.
        if (mHandler != null) {
            mDataBinding.ivPlay.setImageResource(R.drawable.pause);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }
}
