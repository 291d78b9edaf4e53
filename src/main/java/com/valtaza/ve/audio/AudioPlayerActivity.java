/*
 * Both start helpers put the path in the same extra; onCreate reads it, prepares the player
 * synchronously and starts it, and finishes the screen when playback completes or preparing
 * throws. The player is created in every onCreate and released in onDestroy.
 */
package com.valtaza.ve.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import java.io.IOException;

/**
 * The maker's audio player screen (not started by this app): plays the file it is opened on and
 * closes when it ends.
 */
public class AudioPlayerActivity extends Activity {
    public static final String EXTRA_PATH = "path";
    private MediaPlayer mPlayer;

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path));
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(getIntent().getStringExtra(EXTRA_PATH));
            mPlayer.setOnCompletionListener(mp -> finish());
            // prepare blocks the main thread until the file is ready to play.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            // The player still exists at this point, so onDestroy releases it after this finish.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
