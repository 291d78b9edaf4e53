/*
 * Copies the video at VideoUpendActivity's static videoPath from private to public storage through
 * FileP2pUtil, then emits one empty string. videoPath must be set before this callback starts.
 */
package app.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoUpendCopyCallback implements RxUtil.Callback<String> {
    public final VideoUpendActivity activity;

    public VideoUpendCopyCallback(VideoUpendActivity videoUpendActivity) {
        this.activity = videoUpendActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        // The delay here is one second, and the task type is DelayedTaskRunnable with code 8, not
        // the DelayedTask used by the save callbacks.
        new Handler().postDelayed(new DelayedTaskRunnable(this, 8), 1000L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> emitter) {
        FileP2pUtil.copyPrivateVideoToPublic(this.activity.mContext, VideoUpendActivity.videoPath);
        emitter.onNext("");
    }
}
