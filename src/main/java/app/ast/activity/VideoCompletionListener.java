/*
 * Resets the playback screen of seven video activities when the MediaPlayer reaches the end: 0 is
 * LookVideo, 1 VideoCrop, 2 VideoCut, 3 VideoSpeed, 4 VideoSplit, 5 VideoText, and any other value
 * VideoUpend. A reset writes 00:00 over the total length, zeroes the seek bar, shows the play
 * icon, seeks to 1 ms and stops that screen's timer through its static helper. The split screen
 * skips the reset when its first part ends and switches to the second part instead.
 */
package app.ast.activity;

import android.media.MediaPlayer;

import flc.ast.BaseAc;
import flc.ast.R;

import stark.common.basic.utils.TimeUtil;

/**
 * Resets the playback UI when a video finishes; activityType selects the owning activity.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BaseAc activity;
    /**
     * This value must match the concrete class of activity, or the cast in onCompletion throws
     * ClassCastException.
     */
    public final int activityType;
    
    public VideoCompletionListener(BaseAc activity, int activityType) {
        this.activityType = activityType;
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (activityType) {
            case 0:
                LookVideoActivity ac0 = (LookVideoActivity) activity;
                // The label shows zero elapsed time over the full length read from the activity.
                ac0.mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(LookVideoActivity.getVideoLength(ac0)));
                ac0.mDataBinding.sbProgress.setProgress(0);
                ac0.mDataBinding.ivPlay.setImageResource(R.drawable.isplay1);
                // The player is left at 1 ms, so the next start plays from the beginning.
                mp.seekTo(1);
                // Each screen stops its own timer through a static helper, and the helper names
                // differ between screens.
                LookVideoActivity.stopTimeFrom(ac0);
                break;
            case 1:
                VideoCropActivity ac1 = (VideoCropActivity) activity;
                ac1.mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(VideoCropActivity.getVideoLength(ac1)));
                ac1.mDataBinding.sbProgress.setProgress(0);
                ac1.mDataBinding.playPause.setImageResource(R.drawable.isplay1);
                mp.seekTo(1);
                VideoCropActivity.haltTimer(ac1);
                break;
            case 2:
                VideoCutActivity ac2 = (VideoCutActivity) activity;
                ac2.mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(VideoCutActivity.getVideoLength(ac2)));
                ac2.mDataBinding.sbProgress.setProgress(0);
                ac2.mDataBinding.playPause.setImageResource(R.drawable.isplay1);
                mp.seekTo(1);
                VideoCutActivity.haltTimer(ac2);
                break;
            case 3:
                VideoSpeedActivity ac3 = (VideoSpeedActivity) activity;
                ac3.mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(VideoSpeedActivity.getVideoLength(ac3)));
                ac3.mDataBinding.sbProgress.setProgress(0);
                ac3.mDataBinding.ivPlay.setImageResource(R.drawable.isplay1);
                mp.seekTo(1);
                VideoSpeedActivity.haltTimer(ac3);
                break;
            case 4:
                VideoSplitActivity ac4 = (VideoSplitActivity) activity;
                // After the first part finishes, continue with the second part
                if (VideoSplitActivity.getPlayPosition(ac4) == 0) {
                    // Position 0 means part one was playing. The source switches to videoPath2
                    // with no UI reset and no timer stop.
                    VideoSplitActivity.setPlayPosition(ac4, 1);
                    VideoSplitActivity.setPlayerSource(ac4, VideoSplitActivity.getVideoPath2(ac4));
                } else {
                    ac4.mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(VideoSplitActivity.getVideoLength(ac4)));
                    ac4.mDataBinding.sbProgress.setProgress(0);
                    ac4.mDataBinding.playPause.setImageResource(R.drawable.isplay1);
                    mp.seekTo(1);
                    VideoSplitActivity.haltTimer(ac4);
                    // After part two ends, the position goes back to 0, so the next completion is
                    // treated as part one again.
                    VideoSplitActivity.setPlayPosition(ac4, 0);
                }
                break;
            case 5:
                VideoTextActivity ac5 = (VideoTextActivity) activity;
                ac5.mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(VideoTextActivity.getVideoLength(ac5)));
                ac5.mDataBinding.sbProgress.setProgress(0);
                ac5.mDataBinding.ivPlay.setImageResource(R.drawable.isplay1);
                mp.seekTo(1);
                VideoTextActivity.invokeStopTime(ac5);
                break;
            // Every value outside 0 to 5 lands here, so any unknown activityType is cast to
            // VideoUpendActivity.
            default:
                VideoUpendActivity ac6 = (VideoUpendActivity) activity;
                ac6.mDataBinding.tvTime.setText("00:00/" + TimeUtil.getMmss(VideoUpendActivity.getVideoLength(ac6)));
                ac6.mDataBinding.sbProgress.setProgress(0);
                ac6.mDataBinding.ivPlay.setImageResource(R.drawable.isplay1);
                mp.seekTo(1);
                VideoUpendActivity.invokeStopTime(ac6);
                break;
        }
    }
}
