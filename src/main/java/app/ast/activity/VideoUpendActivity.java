/*
 * Shows a video and lets the user toggle between the original and a reversed copy, exporting only
 * the reversed one. tvUpend runs EpEditor.reverse into a new work-path file, and the editor
 * callback can call invokeSetPlayer or invokeUpendFailed. tvOriginal restores videoPath from
 * originalPath and replays it. A repeating DelayedTaskRunnable (type 7) on mHandler updates the
 * time label and seek bar between startTime and stopTime.
 */
package app.ast.activity;

import VideoHandle.EpEditor;

import editcallback.EditorCallback;
import videoedit.VideoEditor;
import videohelper.VideoEditHelper;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoUpendBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * The caller must set this before the activity starts. After initData, this class also
     * rewrites it when switching back to the original.
     */
    public static String videoPath = "";

    private long videoLength;
    private Handler mHandler;
    /**
     * This is type 7 of DelayedTaskRunnable, which reads getHandler and getVideoLength from this
     * activity and reposts itself every 500 ms.
     */
    private final Runnable mTaskUpdateTime = new DelayedTaskRunnable(this, 7);
    /**
     * True while the reversed tab is selected. It gates export, and it is reset by tvOriginal or
     * invokeUpendFailed.
     */
    private boolean isUpend = false;
    /** videoPath as opened; videoPath itself holds the reversed file while that one is shown. */
    private String originalPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 27));
        mDataBinding.ivExport.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.tvOriginal.setOnClickListener(this);
        mDataBinding.tvUpend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // This must be captured before any reverse, so that tvOriginal can restore it.
        originalPath = videoPath;
        mHandler = new Handler();
        setPlayer();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPreview:
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivExport:
                // Export is refused until the reversed tab is active.
                if (!isUpend) {
                    ToastUtils.showShort(R.string.please_upend);
                    return;
                }
                saveVideo();
                break;
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.pause);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else if (mHandler != null) {
                    // With an empty path there is no video to start.
                    mDataBinding.ivPlay.setImageResource(R.drawable.play);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvOriginal:
                // Switching back replays the original; repeat taps on the active tab return early
                // so nothing reloads.
                if (!isUpend) return;
                isUpend = false;
                mDataBinding.tvOriginal.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.tvUpend.setTextColor(Color.parseColor("#7785A6"));
                mDataBinding.tvOriginal.setBackgroundResource(R.drawable.bg_photo_edit_effect_sel);
                mDataBinding.tvUpend.setBackgroundResource(R.drawable.bg_photo_edit_effect_un);
                // Restores the path captured in initData, so a later tvUpend reverses the original
                // again into a fresh output file.
                videoPath = originalPath;
                setPlayer();
                break;
            case R.id.tvUpend:
                // A repeat tap on the active tab returns here without starting a second reverse.
                if (isUpend) return;
                isUpend = true;
                mDataBinding.tvOriginal.setTextColor(Color.parseColor("#7785A6"));
                mDataBinding.tvUpend.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.tvOriginal.setBackgroundResource(R.drawable.bg_photo_edit_effect_un);
                mDataBinding.tvUpend.setBackgroundResource(R.drawable.bg_photo_edit_effect_sel);
                startUpend();
                break;
        }
    }

    private void saveVideo() {
        // DelayedTaskRunnable's default branch dismisses this dialog, shows a toast and opens
        // HomeActivity once VideoUpendCopyCallback finishes.
        showDialog(getString(R.string.exporting_tips));
        RxUtil.create(new VideoUpendCopyCallback(this));
    }

    private void startUpend() {
        VideoEditHelper editorApi = VideoEditor.helper;
        ActivityCallbacks callback = new ActivityCallbacks(this, 8);
        //倒放视频，输出到新生成的工作目录文件
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, outPath, true, true, new EditorCallback(editorApi, callback, 4, outPath));
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        // The seek bar counts whole seconds of the length.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        mDataBinding.tvTime.setText(String.format("%s/%s", "00:00", TimeUtil.getMmss(videoLength)));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 6));
        mDataBinding.ivPlay.setImageResource(R.drawable.play);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * This gives other classes a way to reload the player for whatever videoPath currently holds.
     */
    public static void invokeSetPlayer(VideoUpendActivity activity) {
        activity.setPlayer();
    }

    /** After a failed reverse the original is selected again, so export stays refused. */
    public static void invokeUpendFailed(VideoUpendActivity activity) {
        activity.isUpend = false;
        activity.mDataBinding.tvOriginal.setTextColor(Color.parseColor("#438EF5"));
        activity.mDataBinding.tvUpend.setTextColor(Color.parseColor("#7785A6"));
        activity.mDataBinding.tvOriginal.setBackgroundResource(R.drawable.bg_photo_edit_effect_sel);
        activity.mDataBinding.tvUpend.setBackgroundResource(R.drawable.bg_photo_edit_effect_un);
    }

    public static void invokeStopTime(VideoUpendActivity activity) {
        activity.stopTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * This removes only the task instance held in mTaskUpdateTime.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    public static Handler getHandler(VideoUpendActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoUpendActivity activity) {
        return activity.videoLength;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null mHandler means initData returned early on an empty path, so there is no player to
        // pause.
        if (mHandler != null) {
            mDataBinding.ivPlay.setImageResource(R.drawable.pause);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

}
