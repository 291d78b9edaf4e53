/*
 * Crops the video whose path is set in videoPath before launch, by a rectangle the user draws over
 * the playing video. initData creates the handler and starts playback with a repeating update
 * task, and fills a horizontal list of aspect ratios whose taps set the cut view's shape. When the
 * player is prepared, onPrepared records the video's pixel size, which getCropValueInfo needs to
 * scale the on-screen rectangle to real pixels. saveVideo passes that rectangle to an EpEditor
 * crop, writing to a generated output path. Static accessors give code outside the class the
 * handler, the timer stop and the length.
 */
package app.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import editcallback.EditorCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityVideoCropBinding;
import flc.ast.utils.MyCutView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import videoedit.VideoEditor;
import videohelper.VideoEditHelper;

public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> implements MediaPlayer.OnPreparedListener {

    /**
     * Read once by initData, so it must be set before the activity starts; an empty value leaves
     * the screen with no player and mHandler null.
     */
    public static String videoPath = "";

    private Handler mHandler;

    /**
     * Duration in milliseconds, used for the mm:ss label and the seek bar maximum.
     */
    private long videoLength;

    /**
     * Stays -1 until onPrepared runs; getCropValueInfo scales by these, so a rectangle computed
     * before then comes out negative.
     */
    private int mVideoOriWidth = -1;
    private int mVideoOriHeight = -1;

    private CropAdapter cropAdapter;

    /**
     * Index of the ratio row marked selected; starts at 0 to match the free-crop item that
     * initData creates already selected.
     */
    private int oldPosition = 0;

    private final Runnable mTaskUpdateTime = new DelayedTaskRunnable(this, 1);

    public static Handler getHandler(VideoCropActivity videoCropActivity) {
        return videoCropActivity.mHandler;
    }

    public static void haltTimer(VideoCropActivity videoCropActivity) {
        videoCropActivity.stopTime();
    }

    public static long getVideoLength(VideoCropActivity videoCropActivity) {
        return videoCropActivity.videoLength;
    }

    /**
     * Scales the cut view's corners, held in view pixels, to video pixels by the ratio of video
     * size to view rectangle size. Example: a 1920x1080 video in a 960x540 view with corners
     * (100,50) and (580,320) gives x = 1920*100/960 = 200, y = 1080*50/540 = 100, width =
     * 1920*(480/960) = 960 and height = 1080*(270/540) = 540. Each value is truncated by the int
     * cast.
     */
    private Rect getCropValueInfo() {
        MyCutView myCutView = mDataBinding.cutView;
        float[] cutArr = myCutView.getCutArr();
        float zuoShang_x = cutArr[0];
        float zuoShang_y = cutArr[1];
        float youXia_x_max = cutArr[2];
        float youXia_y_max = cutArr[3];
        int rectWidth = myCutView.getRectWidth();
        int rectHeight = myCutView.getRectHeight();
        //转化数据
        int realZuoShang_x = (int) (mVideoOriWidth * (zuoShang_x / rectWidth));
        int realZuoShang_y = (int) (mVideoOriHeight * (zuoShang_y / rectHeight));
        int rect_width = (int) (mVideoOriWidth * ((youXia_x_max / rectWidth) - (zuoShang_x / rectWidth)));
        int rect_height = (int) (mVideoOriHeight * ((youXia_y_max / rectHeight) - (zuoShang_y / rectHeight)));
        // The Rect holds x and y in left and top but width and height in right and bottom, and
        // saveVideo reads it that way.
        return new Rect(realZuoShang_x, realZuoShang_y, rect_width, rect_height);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.back.setOnClickListener(new FinishOnClickListener(this, 22));
        mDataBinding.save.setOnClickListener(this);
        mDataBinding.playPause.setOnClickListener(this);
        mDataBinding.openPlayer.setOnClickListener(this);

        mDataBinding.ratioList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cropAdapter = new CropAdapter();
        mDataBinding.ratioList.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Must exist before setPlayer, which ends with startTime posting on this handler.
        mHandler = new Handler();
        setPlayer();
        mDataBinding.videoView.setOnPreparedListener(this);
        mDataBinding.videoView.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));

        // Ratios are width over height as floats, so 2 / 3f is about 0.667; the free item uses -1
        // and is the only one created selected.
        List<MyCropBean> list = new ArrayList<>();
        list.add(new MyCropBean(getString(R.string.crop_free), R.drawable.ic_crop_free_normal, R.drawable.ic_crop_free_selected, -1, true));
        list.add(new MyCropBean("1:1", R.drawable.ic_crop_1_1_normal, R.drawable.ic_crop_1_1_selected, 1, false));
        list.add(new MyCropBean("2:3", R.drawable.ic_crop_2_3_normal, R.drawable.ic_crop_2_3_selected, 2 / 3f, false));
        list.add(new MyCropBean("4:3", R.drawable.ic_crop_4_3_normal, R.drawable.ic_crop_4_3_selected, 4 / 3f, false));
        list.add(new MyCropBean("3:4", R.drawable.ic_crop_3_4_normal, R.drawable.ic_crop_3_4_selected, 3 / 4f, false));
        cropAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPreview:
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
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
            case R.id.videoCropSave:
                saveVideo();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old row and marks the tapped one, refreshing just those two rows; the cut
        // view is given the position index, not the bean's ratio value.
        MyCropBean cropRatioBean1 = (MyCropBean) cropAdapter.getItem(oldPosition);
        cropRatioBean1.selected = false;
        cropAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        MyCropBean cropRatioBean2 = (MyCropBean) cropAdapter.getItem(position);
        cropRatioBean2.selected = true;
        cropAdapter.notifyItemChanged(position);
        mDataBinding.cutView.setBili(position);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }

    @Override
    public void onStop() {
        super.onStop();
        // mHandler is null only when initData returned early, so the player is paused only if it
        // was set up.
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
        // For a 65,432 ms video the maximum is 65; the fraction of a second is dropped.
        mDataBinding.sbProgress.setMax(videoDuration);
        mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        //播放到第二帧
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 1));
        mDataBinding.playPause.setImageResource(R.drawable.play);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // Runs the update task on the main loop; stopTime removes any pending run of it, so pause
        // and onStop halt the updates.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void saveVideo() {
        Rect rect = getCropValueInfo();
        VideoEditHelper editHelper = VideoEditor.helper;
        CropVideoListener cropVideoListener = new CropVideoListener(this);
        EpVideo epVideo = new EpVideo(videoPath);
        // Arguments go in as width, height, x, y, taken from the Rect as getCropValueInfo filled
        // it.
        epVideo.crop(rect.right, rect.bottom, rect.left, rect.top);
        // The output path is built from the source path, and the callback receives it with the
        // helper and listener.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new EditorCallback(editHelper, cropVideoListener, 4, outPath));
    }
}
