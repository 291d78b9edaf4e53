/*
 * Plays one album video taken from the static itemBean, with a progress bar and an elapsed/total
 * time label, and offers collect, play/pause, share, preview and delete. initData creates the
 * Handler and calls setPlayer, which reads the duration, sizes the bar, starts playback and posts
 * the shared update task. Pausing, onStop and the static stopTimeFrom remove that task again. The
 * static accessors give other classes access to the handler, the length and stopTime. Delete works
 * as on the picture screen: a confirmation dialog with a thumbnail, then a storage-permission
 * request whose callback gets the path and label.
 */
package app.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityLookVideoBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;
import flc.ast.R;

public class LookVideoActivity extends BaseAc<ActivityLookVideoBinding> {

    public static MyAlbumItemBean itemBean;
    private ImageView dialogImg;
    /**
     * Created only in initData once itemBean is set, so null means the player never started;
     * onStop relies on this.
     */
    private Handler mHandler;
    private Dialog myEditDialog;
    /**
     * Duration from MediaUtil; the /1000 for the bar and TimeUtil.getMmss treat it as
     * milliseconds.
     */
    private long videoLength;
    private String videoPath;
    /**
     * One runnable instance is kept because removeCallbacks only drops posts of the same object
     * that was posted.
     */
    private final Runnable mTaskUpdateTime = new DelayedTask(this, 10);

    private void collVideo(String str) {
        showDialog(getString(R.string.collect_ing));
        RxUtil.create(new LookVideoSaveCallback(this, str));
    }

    private void deleteVideo(String uri, String path) {
        StkPermissionHelper
                .reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.permission_request_remove_file))
                .callback(new LookVideoPermissionCallback(this, path, uri))
                .request();
    }

    private void editDialog() {
        this.myEditDialog = new Dialog(this.mContext, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_edit_img, null);
        this.myEditDialog.setContentView(inflate);
        Window window = this.myEditDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8d);
        window.setAttributes(attributes);
        ((TextView) inflate.findViewById(R.id.tvEditTitle)).setText(R.string.delete_video_tips);
        this.dialogImg = inflate.findViewById(R.id.dialogImg);
        TextView tvCancel = inflate.findViewById(R.id.tvCancelEdit);
        TextView tvSure = inflate.findViewById(R.id.tvSureEdit);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    /**
     * Static accessors expose private state (handler, length, stopTime) to code outside this
     * class.
     */
    public static Handler getHandler(LookVideoActivity lookVideoActivity) {
        return lookVideoActivity.mHandler;
    }

    public static long getVideoLength(LookVideoActivity lookVideoActivity) {
        return lookVideoActivity.videoLength;
    }

    public static void stopTimeFrom(LookVideoActivity lookVideoActivity) {
        lookVideoActivity.stopTime();
    }

    private void setPlayer() {
        this.videoPath = itemBean.getPath();
        this.videoLength = MediaUtil.getDuration(this.videoPath);
        // The bar counts whole seconds, e.g. 95,500 ms gives a max of 95, with the fraction
        // dropped.
        this.mDataBinding.sbProgress.setMax((int) (this.videoLength / 1000));
        this.mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(this.videoLength));
        this.mDataBinding.videoView.setVideoPath(this.videoPath);
        this.mDataBinding.videoView.seekTo(1);
        this.mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 0));
        // On this screen the play drawable marks the playing state and pause marks paused, as in
        // the ivPlay case below.
        this.mDataBinding.ivPlay.setImageResource(R.drawable.play);
        this.mDataBinding.videoView.start();
        // The time updates start only after start(), so they follow a running video.
        startTime();
    }

    private void shareVideo(String str) {
        Uri path2Uri = UriUtil.path2Uri(this.mContext, str);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", path2Uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void startTime() {
        this.mHandler.post(this.mTaskUpdateTime);
    }

    private void stopTime() {
        this.mHandler.removeCallbacks(this.mTaskUpdateTime);
    }

    @Override
    public void initData() {
        if (itemBean == null) {
            return;
        }
        // The Handler must exist before setPlayer, because startTime posts to it.
        this.mHandler = new Handler();
        setPlayer();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.container);
        this.mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 7));
        this.mDataBinding.ivCollect.setOnClickListener(this);
        this.mDataBinding.ivPlay.setOnClickListener(this);
        this.mDataBinding.ivScreen.setOnClickListener(this);
        this.mDataBinding.tvShare.setOnClickListener(this);
        this.mDataBinding.tvDelete.setOnClickListener(this);
        editDialog();
    }

    @Override
    public void onClickCallback(View view) {
        // An empty path ignores every click, including the dialog buttons.
        if (TextUtils.isEmpty(itemBean.getPath())) {
            return;
        }
        switch (view.getId()) {
            case R.id.lookVideoIvCollect:
                collVideo(itemBean.getPath());
                return;
            case R.id.ivPlay:
                // Toggles playback; the icon and the time updates are switched together with the
                // video.
                if (this.mDataBinding.videoView.isPlaying()) {
                    this.mDataBinding.ivPlay.setImageResource(R.drawable.pause);
                    this.mDataBinding.videoView.pause();
                    stopTime();
                    return;
                }
                this.mDataBinding.ivPlay.setImageResource(R.drawable.play);
                this.mDataBinding.videoView.start();
                startTime();
                return;
            case R.id.ivPreview:
                // PlayActivity reads the path from this static field, so it is assigned before the
                // start call.
                PlayActivity.videoPlayUrl = this.videoPath;
                startActivity(PlayActivity.class);
                return;
            case R.id.tvCancelEdit:
                this.myEditDialog.dismiss();
                return;
            case R.id.tvSureEdit:
                this.myEditDialog.dismiss();
                // The label is passed as the uri argument; deleteVideo hands path and label to the
                // permission callback.
                deleteVideo(itemBean.label, itemBean.getPath());
                return;
            case R.id.lookVideoTvDelete:
                // Glide is given the video path for the dialog thumbnail, which it loads before
                // the dialog opens.
                Glide.with(this).load(itemBean.getPath()).into(this.dialogImg);
                this.myEditDialog.show();
                return;
            case R.id.lookVideoTvShare:
                shareVideo(itemBean.getPath());
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells ACTION_TAB_DATA receivers (the album tab) and ACTION_2_DATA receivers (the lists
        // this screen opens from) that the item may have changed while this screen was open.
        this.mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
        this.mContext.sendBroadcast(new Intent("ACTION_2_DATA"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // With no handler, initData returned early and nothing plays. Otherwise playback pauses
        // and updates stop when the screen is hidden; nothing resumes it here, the user taps play
        // again.
        if (this.mHandler != null) {
            this.mDataBinding.ivPlay.setImageResource(R.drawable.pause);
            this.mDataBinding.videoView.pause();
            stopTime();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_look_video;
    }
}
