/*
 * Trims the video in videoPath to a time range picked on a track view with two clip sliders.
 * initData creates the handler, starts playback with a repeating update task and loads the track
 * view over the full length. Each clip slider move stores the start and end in milliseconds and
 * shows them as mm:ss. saveVideo hands the stored range to the shared video helper, refusing when
 * no range has been picked. Static accessors give code outside the class the handler, the timer
 * stop and the length.
 */
package app.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.listener.ClipVideoListener;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoCutBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import videoedit.VideoEditor;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipVideoListener {

    /**
     * Must be set before the activity starts; an empty path skips all setup and leaves mHandler
     * null.
     */
    public static String videoPath = "";

    private Handler mHandler;

    private long videoLength;

    /**
     * Range in milliseconds from the clip sliders; both stay 0 until a clip slider moves, which
     * saveVideo treats as no selection.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    private final Runnable mTaskUpdateTime = new DelayedTaskRunnable(this, 2);

    public static Handler getHandler(VideoCutActivity videoCutActivity) {
        return videoCutActivity.mHandler;
    }

    public static void haltTimer(VideoCutActivity videoCutActivity) {
        videoCutActivity.stopTime();
    }

    public static long getVideoLength(VideoCutActivity videoCutActivity) {
        return videoCutActivity.videoLength;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.back.setOnClickListener(new FinishOnClickListener(this, 23));
        mDataBinding.save.setOnClickListener(this);
        mDataBinding.playPause.setOnClickListener(this);
        mDataBinding.openPlayer.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Created before setPlayer, whose startTime posts on it.
        mHandler = new Handler();
        setPlayer();
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        // video length, displayed length, video path
        mDataBinding.trackView.initClipVideo(videoLength, videoLength, videoPath);
        mDataBinding.trackView.setClipVideoListener(this);
        mDataBinding.startTimeText.setText("00:00");
        mDataBinding.endTimeText.setText(TimeUtil.getMmss(videoLength));
        int color = Color.parseColor("#438EF5");
        // The border colour is applied to the clip track after initClipVideo has built it.
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(color);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playPause.setImageResource(R.drawable.pause);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playPause.setImageResource(R.drawable.play);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.videoCutSave:
                saveVideo();
                break;
            case R.id.ivPreview:
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null only when initData returned early, so there is no player to pause.
        if (mHandler != null) {
            mDataBinding.playPause.setImageResource(R.drawable.pause);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        // The bar counts whole seconds of the length.
        int videoDuration = (int) (videoLength / 1000);
        mDataBinding.sbProgress.setMax(videoDuration);
        mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        //播放到第二帧
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 2));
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
     * Only the two clip slider callbacks further down record a range; these split and crop
     * callbacks change no state.
     */
    @Override
    public void splitFirstSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime) {

    }

    @Override
    public void splitSecondSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime) {

    }

    @Override
    public void cropFirstLeftSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime) {

    }

    @Override
    public void cropFirstRightSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime) {

    }

    @Override
    public void cropSecondLeftSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime) {

    }

    @Override
    public void cropSecondRightSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime) {

    }

    @Override
    public void clipLeftSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime) {
        // Either slider reports the whole current range, so both bounds are copied on every move,
        // not just the side that was dragged.
        tailorStartTime = timeStart;
        tailorEndTime = timeEnd;
        mDataBinding.startTimeText.setText(TimeUtil.getMmss(timeStart));
        mDataBinding.endTimeText.setText(TimeUtil.getMmss(timeEnd));
    }

    @Override
    public void clipRightSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime) {
        tailorStartTime = timeStart;
        tailorEndTime = timeEnd;
        mDataBinding.startTimeText.setText(TimeUtil.getMmss(timeStart));
        mDataBinding.endTimeText.setText(TimeUtil.getMmss(timeEnd));
    }

    private void saveVideo() {
        // Both zero means no clip slider has moved yet; once any slider has moved the end is
        // nonzero, so a range starting at 0 still passes.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.cut_select_hint);
            return;
        }
        // Cuts from the source file between the millisecond bounds, with the outcome reported to
        // VideoCutCallback.
        VideoEditor.helper.cutVideo(videoPath, tailorStartTime, tailorEndTime, new VideoCutCallback(this));
    }
}
