package com.valtaza.ve.base;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the maker's video panels (not shown by this app): fits the video view to the video's
 * aspect ratio inside its parent.
 */
public abstract class BaseVideoPlayFragment extends Fragment {
    protected View mVideoView;

    public void adjustVideoViewSize(MediaPlayer mediaPlayer) {
        View parent = (View) mVideoView.getParent();
        int vw = mediaPlayer.getVideoWidth(), vh = mediaPlayer.getVideoHeight();
        // MediaPlayer reports 0 while the size is unknown or when there is no video track.
        if (vw <= 0 || vh <= 0) {
            return;
        }
        // For a 1080x1920 parent and 1920x1080 video, min(0.5625, 1.78) = 0.5625, giving 1080x607.
        float scale = Math.min(parent.getWidth() / (float) vw, parent.getHeight() / (float) vh);
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = (int) (vw * scale);
        params.height = (int) (vh * scale);
        mVideoView.setLayoutParams(params);
    }
}
