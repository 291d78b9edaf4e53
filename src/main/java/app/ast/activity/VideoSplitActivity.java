/*
 * Joins two videos, taken from the first two entries of listPath, into one in a chosen order.
 * initData shows both covers and plays the first clip with a repeating update task, and
 * playPosition tracks which of the two is on screen. The exchange button swaps the order, redraws
 * the covers and restarts from the new first clip. saveVideo merges videoPath1 then videoPath2
 * through the shared video helper. Static accessors let code outside the class read or set the
 * play position and the second path, switch the player source, stop the timer and read the length.
 */
package app.ast.activity;

import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoSplitBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import videoedit.VideoEditor;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * Filled before launch; only indexes 0 and 1 are read, and fewer than two entries skip all
     * setup.
     */
    public static List<String> listPath = new ArrayList<>();

    private Handler mHandler;

    private long videoLength;
    /**
     * Current merge order: videoPath1 plays first and is merged first.
     */
    private String videoPath1, videoPath2;

    /**
     * Preview reads this to open whichever clip is on screen; outside code can change it through
     * setPlayPosition.
     */
    private int playPosition = 0;  // 0 1

    private final Runnable mTaskUpdateTime = new DelayedTaskRunnable(this, 5);

    public static Handler getHandler(VideoSplitActivity videoSplitActivity) {
        return videoSplitActivity.mHandler;
    }

    public static void haltTimer(VideoSplitActivity videoSplitActivity) {
        videoSplitActivity.stopTime();
    }

    public static int getPlayPosition(VideoSplitActivity videoSplitActivity) {
        return videoSplitActivity.playPosition;
    }

    public static void setPlayPosition(VideoSplitActivity videoSplitActivity, int position) {
        videoSplitActivity.playPosition = position;
    }

    public static long getVideoLength(VideoSplitActivity videoSplitActivity) {
        return videoSplitActivity.videoLength;
    }

    public static String getVideoPath2(VideoSplitActivity videoSplitActivity) {
        return videoSplitActivity.videoPath2;
    }

    /**
     * Gives code outside the class the private setPlayer, which also resets the length and the
     * seek bar for the new file.
     */
    public static void setPlayerSource(VideoSplitActivity videoSplitActivity, String path) {
        videoSplitActivity.setPlayer(path);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.back.setOnClickListener(new FinishOnClickListener(this, 25));
        mDataBinding.save.setOnClickListener(this);
        mDataBinding.playPause.setOnClickListener(this);
        mDataBinding.openPlayer.setOnClickListener(this);
        mDataBinding.exchange.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (listPath.size() < 2) {
            return;
        }
        mHandler = new Handler();
        videoPath1 = listPath.get(0);
        videoPath2 = listPath.get(1);
        Glide.with(this).load(videoPath1).into(mDataBinding.firstCover);
        Glide.with(this).load(videoPath2).into(mDataBinding.secondCover);
        setPlayer(videoPath1);
    }

    @Override
    public void onClickCallback(View view) {
        // Fewer than two paths set up no player, so no button acts (see listPath).
        if (mHandler == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playPause.setImageResource(R.drawable.pause);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    // When not playing, this restarts from the first clip instead of resuming
                    // where playback stopped.
                    playPosition = 0;
                    setPlayer(videoPath1);
                }
                break;
            case R.id.ivPreview:
                PlayActivity.videoPlayUrl = playPosition == 0 ? videoPath1 : videoPath2;
                startActivity(PlayActivity.class);
                break;
            case R.id.videoSplitSave:
                saveVideo();
                break;
            case R.id.videoSplitExchange:
                // Swapping the paths changes both the preview order and the merge order used by
                // saveVideo.
                String temp = videoPath1;
                videoPath1 = videoPath2;
                videoPath2 = temp;
                Glide.with(this).load(videoPath1).into(mDataBinding.firstCover);
                Glide.with(this).load(videoPath2).into(mDataBinding.secondCover);
                playPosition = 0;
                setPlayer(videoPath1);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHandler != null) {
            mDataBinding.playPause.setImageResource(R.drawable.pause);
            mDataBinding.videoView.pause();
            // Reached only when initData set up a player.
            stopTime();
        }
    }

    private void setPlayer(String videoPath) {
        videoLength = MediaUtil.getDuration(videoPath);
        // The bar maximum is this clip's length in seconds and is reset each time the source
        // changes.
        int videoDuration = (int) (videoLength / 1000);
        mDataBinding.sbProgress.setMax(videoDuration);
        mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        //播放到第二帧
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 4));
        mDataBinding.playPause.setImageResource(R.drawable.play);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Built from the current order, so after an exchange the second file from listPath comes
     * first.
     */
    private void saveVideo() {
        List<String> videoPaths = new ArrayList<>();
        videoPaths.add(videoPath1);
        videoPaths.add(videoPath2);
        VideoEditor.helper.mergeVideos(videoPaths, new VideoSplitCallback(this));
    }
}
