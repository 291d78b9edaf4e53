/*
 * Reacts to a video finishing preparation for one of two screens, picked by the mode given at
 * construction. For the speed screen it applies that screen's chosen speed to the player, swaps
 * the play icon to pause and tells the screen the video is ready. For the text screen it records
 * the video's pixel width and height on the screen.
 */
package app.ast.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import flc.ast.BaseAc;
import flc.ast.R;

public final class MediaPreparedHandler implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final BaseAc activity;

    public MediaPreparedHandler(BaseAc activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Mode 0 serves the speed screen, any other mode the text screen
        switch (mode) {
            case 0:
                // The speed is set on the player's current params and written back, so the other
                // params keep their values.
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                // In this mode the activity has to be a VideoSpeedActivity, or the cast throws.
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) activity;
                playbackParams.setSpeed(VideoSpeedActivity.getSpeed(videoSpeedActivity));
                mediaPlayer.setPlaybackParams(playbackParams);
                videoSpeedActivity.mDataBinding.ivPlay.setImageResource(R.drawable.pause);
                VideoSpeedActivity.onVideoPrepared(videoSpeedActivity);
                break;
            default:
                int videoWidth = mediaPlayer.getVideoWidth();
                VideoTextActivity videoTextActivity = (VideoTextActivity) activity;
                VideoTextActivity.setVideoWidth(videoTextActivity, videoWidth);
                VideoTextActivity.setVideoHeight(videoTextActivity, mediaPlayer.getVideoHeight());
        }
    }
}
