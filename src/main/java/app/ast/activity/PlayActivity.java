/*
 * Plays the path or URL held in the static videoPlayUrl in a VideoView with the platform's
 * MediaController, starting as soon as the screen is created. The value is read only in onCreate,
 * so the caller must set it before launching. onPause pauses playback, and nothing in this class
 * starts it again when the screen returns.
 */
package app.ast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import flc.ast.R;

/**
 * Full-screen player of videoPlayUrl, with buttons to turn the screen and to go back.
 */
public class PlayActivity extends Activity {

    /** Set by the caller before launch. */
    public static String videoPlayUrl = "";

    public OrientationUtils orientationUtils;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // The OrientationUtils is created before the click listeners are attached, so it exists
        // before either button can be pressed.
        orientationUtils = new OrientationUtils(this);
        findViewById(R.id.playRotate).setOnClickListener(new PlayClickListener(this, 0));
        findViewById(R.id.playBack).setOnClickListener(new PlayClickListener(this, 1));
        videoView = findViewById(R.id.playVideoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(videoPlayUrl);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
