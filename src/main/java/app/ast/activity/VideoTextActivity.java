/*
 * Plays the video at the static videoPath while a sticker view lets the user place text over it
 * and pick its color from a fixed palette. initData builds the Handler, the player, the sticker
 * listeners and the palette, and returns first when videoPath is empty, leaving mHandler null.
 * Play and pause start or stop a repeating progress task on mHandler, and onStop pauses only when
 * that Handler exists. Saving needs non-empty text: it hides the sticker's helper box, then after
 * 500 ms runs a task that can call invokeSaveVideo. That method hands VideoTextOverlayCallback to
 * RxUtil.
 */
package app.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * The caller must set this before starting the activity, because initData reads it once and
     * skips all setup when it is empty.
     */
    public static String videoPath = "";

    private long videoLength;
    private int videoWidth;
    private int videoHeight;
    private ColorAdapter colorAdapter;
    /**
     * Starts at 0 because the first palette entry is the one created as selected.
     */
    private int oldColorPos = 0;
    private Handler mHandler;
    /**
     * A single instance is kept so that stopTime can remove exactly what startTime posted.
     */
    private final Runnable mTaskUpdateTime = new VideoTextProgressTask(this, 0);

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 26));
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        mHandler = new Handler();
        setPlayer();
        setSticker();

        // Sixteen colors are listed in order. Only the first is created selected, matching
        // oldColorPos = 0, and the sticker color is not set here.
        List<MyColorBean> myColorBeans = new ArrayList<>();
        myColorBeans.add(new MyColorBean("#FFFFFF", true));
        myColorBeans.add(new MyColorBean("#000000", false));
        myColorBeans.add(new MyColorBean("#E12D2D", false));
        myColorBeans.add(new MyColorBean("#FFA8A8", false));
        myColorBeans.add(new MyColorBean("#FFB652", false));
        myColorBeans.add(new MyColorBean("#FFF62C", false));
        myColorBeans.add(new MyColorBean("#79BA56", false));
        myColorBeans.add(new MyColorBean("#35B9B0", false));
        myColorBeans.add(new MyColorBean("#3F68BC", false));
        myColorBeans.add(new MyColorBean("#9F45F1", false));
        myColorBeans.add(new MyColorBean("#E85C90", false));
        myColorBeans.add(new MyColorBean("#C0C0C0", false));
        myColorBeans.add(new MyColorBean("#CA58C9", false));
        myColorBeans.add(new MyColorBean("#8A72E1", false));
        myColorBeans.add(new MyColorBean("#46D5AF", false));
        myColorBeans.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(myColorBeans);

        //监听文字输入框
        mDataBinding.etText.addTextChangedListener(new InputTextWatcher(this, 2));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPreview:
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivSave:
                // An empty text box stops the save with a toast before the helper box is hidden.
                if (TextUtils.isEmpty(mDataBinding.etText.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_water);
                    return;
                }
                mDataBinding.stickerView.setShowHelpBox(false);
                //先隐藏控件辅助框，500ms后再保存视频
                new Handler().postDelayed(new VideoTextProgressTask(this, 1), 500);
                break;
            case R.id.ivPlay:
                // While playing, a tap pauses and stops the progress task. Otherwise it starts
                // playback and posts the task again.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.pause);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.play);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    /**
     * Static bridges like this one let helper classes in the package reach private members of the
     * activity.
     */
    public static void invokeSaveVideo(VideoTextActivity activity) {
        activity.saveVideo();
    }

    private void saveVideo() {
        // No dialog is shown here. DelayedTaskRunnable type 6 dismisses one through this
        // callback's activity field when the overlay finishes.
        RxUtil.create(new VideoTextOverlayCallback(this));
    }

    private void setSticker() {
        // The video's width and height are stored through setVideoWidth and setVideoHeight, which
        // other classes can call.
        mDataBinding.videoView.setOnPreparedListener(new MediaPreparedHandler(this, 1));
        mDataBinding.videoView.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old selection, marks the tapped one, and refreshes both rows. For example,
        // tapping row 3 while row 0 is selected unmarks white, marks #FFA8A8, and sets that as the
        // sticker text color.
        colorAdapter.getItem(oldColorPos).selected = false;
        colorAdapter.notifyItemChanged(oldColorPos);
        oldColorPos = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);
        mDataBinding.stickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }

    private void setPlayer() {
        // The duration is in milliseconds. A 65,400 ms clip gives a seek bar maximum of 65.
        videoLength = MediaUtil.getDuration(videoPath);
        // The seek bar counts whole seconds of the length.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        mDataBinding.tvTime.setText(String.format("%s/%s", "00:00", TimeUtil.getMmss(videoLength)));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 5));
        mDataBinding.ivPlay.setImageResource(R.drawable.play);
        mDataBinding.videoView.start();
        // Playback and the progress task start right away, so the play icon is set to match the
        // playing state.
        startTime();
    }

    public static void invokeStopTime(VideoTextActivity activity) {
        activity.stopTime();
    }

    private void startTime() {
        // mHandler must already exist, which initData ensures for a non-empty path before any call
        // here.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    public static Handler getHandler(VideoTextActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoTextActivity activity) {
        return activity.videoLength;
    }

    public static void setVideoWidth(VideoTextActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static void setVideoHeight(VideoTextActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static int getVideoWidth(VideoTextActivity activity) {
        return activity.videoWidth;
    }

    public static int getVideoHeight(VideoTextActivity activity) {
        return activity.videoHeight;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHandler != null) {
            mDataBinding.ivPlay.setImageResource(R.drawable.pause);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

}
