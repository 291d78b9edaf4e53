/*
 * Runs one of several deferred UI actions against a target whose class depends on the type code
 * given at construction. Types 1, 2, 3, 5 and 7 are playback ticks. Each writes the current
 * position and total length into tvTime, moves sbProgress to the elapsed seconds, and reposts
 * itself on the activity's Handler after 500 ms, so the loop runs until the activity removes this
 * runnable. Types 0, 4, 6 and any other value finish a background job: they dismiss the progress
 * dialog, then reload and search albums, show a toast, or open HomeActivity.
 */
package app.ast.activity;

import callback.EpEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;
import flc.ast.R;

import stark.common.basic.utils.TimeUtil;

public final class DelayedTaskRunnable implements Runnable {
    /**
     * Picks the branch in run; target must be an instance of the class that branch casts to, or
     * run throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public DelayedTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // DeleteAlbumCallback.accept posts this case 500 ms after the delete has been
                // emitted, so the target is that callback and the activity is read from its field.
                SearchAlbumActivity searchAlbumActivity = ((DeleteAlbumCallback) this.target).activity;

                searchAlbumActivity.dismissDialog();
                SearchAlbumActivity.reloadAlbums(searchAlbumActivity);
                SearchAlbumActivity.runSearch(searchAlbumActivity);
                return;
            case 1:
                VideoCropActivity videoCropActivity = (VideoCropActivity) this.target;

                videoCropActivity.mDataBinding.tvTime.setText(TimeUtil.getMmss(videoCropActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoCropActivity.getVideoLength(videoCropActivity)));
                // The position is divided by 1000 with integer division, so 65,400 ms gives
                // progress 65, on the same whole-second scale as the seek bar maximum set in the
                // activity's setPlayer.
                videoCropActivity.mDataBinding.sbProgress.setProgress(videoCropActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                // Reposting this same instance keeps the tick going; removeCallbacks with this
                // object on that Handler is what stops it.
                VideoCropActivity.getHandler(videoCropActivity).postDelayed(this, 500);
                return;
            case 2:
                VideoCutActivity videoCutActivity = (VideoCutActivity) this.target;

                videoCutActivity.mDataBinding.tvTime.setText(TimeUtil.getMmss(videoCutActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoCutActivity.getVideoLength(videoCutActivity)));
                videoCutActivity.mDataBinding.sbProgress.setProgress(videoCutActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoCutActivity.getHandler(videoCutActivity).postDelayed(this, 500);
                return;
            case 3:
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) this.target;

                videoSpeedActivity.mDataBinding.tvTime.setText(TimeUtil.getMmss(videoSpeedActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoSpeedActivity.getVideoLength(videoSpeedActivity)));
                videoSpeedActivity.mDataBinding.sbProgress.setProgress(videoSpeedActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoSpeedActivity.getHandler(videoSpeedActivity).postDelayed(this, 500);
                return;
            case 4:
                SpeedVideoExportCallback speedVideoExportCallback = (SpeedVideoExportCallback) this.target;

                // The activity is two hops away, through the callback's parent field.
                speedVideoExportCallback.parent.activity.dismissDialog();
                ToastUtils.showShort(R.string.save_hint_3);
                speedVideoExportCallback.parent.activity.startActivity(HomeActivity.class);
                return;
            case 5:
                VideoSplitActivity videoSplitActivity = (VideoSplitActivity) this.target;

                videoSplitActivity.mDataBinding.tvTime.setText(TimeUtil.getMmss(videoSplitActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoSplitActivity.getVideoLength(videoSplitActivity)));
                videoSplitActivity.mDataBinding.sbProgress.setProgress(videoSplitActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoSplitActivity.getHandler(videoSplitActivity).postDelayed(this, 500);
                return;
            case 6:
                (((VideoTextOverlayCallback) ((EpEditorListener) this.target).overlayCallback).activity).dismissDialog();
                ToastUtils.showShort(R.string.add_water_success);
                return;
            case 7:
                VideoUpendActivity videoUpendActivity = (VideoUpendActivity) this.target;

                videoUpendActivity.mDataBinding.tvTime.setText(TimeUtil.getMmss(videoUpendActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoUpendActivity.getVideoLength(videoUpendActivity)));
                videoUpendActivity.mDataBinding.sbProgress.setProgress(videoUpendActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoUpendActivity.getHandler(videoUpendActivity).postDelayed(this, 500);
                return;
            default:
                // Every type value not matched above lands here and needs a VideoUpendCopyCallback
                // as target.
                VideoUpendCopyCallback videoUpendCopyCallback = (VideoUpendCopyCallback) this.target;

                videoUpendCopyCallback.activity.dismissDialog();
                ToastUtils.showShort(R.string.save_hint_3);
                videoUpendCopyCallback.activity.startActivity(HomeActivity.class);
                return;
        }
    }
}
