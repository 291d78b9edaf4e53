/*
 * Runs one of two jobs on the text screen, chosen by the mode given at construction. Mode 0 shows
 * the current position over the video length as mm:ss, moves the seek bar in whole seconds and
 * posts itself again on the screen's handler every 500 ms. Any other mode calls the screen's save.
 */
package app.ast.activity;

import stark.common.basic.utils.TimeUtil;

public final class VideoTextProgressTask implements Runnable {
    public final int mode;
    public final VideoTextActivity activity;
    public VideoTextProgressTask(VideoTextActivity videoTextActivity, int mode) {
        this.mode = mode;
        activity = videoTextActivity;
    }

    @Override
    public final void run() {
        // Mode 0 refreshes the play time and reschedules itself, any other mode saves the video
        switch (mode) {
            case 0:
                activity.mDataBinding.tvTime.setText(TimeUtil.getMmss(activity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoTextActivity.getVideoLength(activity)));
                // The position is in milliseconds, so 12500 ms puts the bar at 12.
                activity.mDataBinding.sbProgress.setProgress(activity.mDataBinding.videoView.getCurrentPosition() / 1000);
                VideoTextActivity.getHandler(activity).postDelayed(this, 500L);
                break;
            default:
                VideoTextActivity.invokeSaveVideo(activity);
        }
    }
}
