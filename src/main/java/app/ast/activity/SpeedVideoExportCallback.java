/*
 * Finishes the speed-video flow by copying the processed video at path from private to public
 * storage with the speed screen's context, then emitting an empty string. accept leaves the
 * follow-up to DelayedTaskRunnable, posted with code 4 after 500 ms.
 */
package app.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class SpeedVideoExportCallback implements RxUtil.Callback {
    public final VideoSpeedCallback parent;
    public final String path;

    public SpeedVideoExportCallback(VideoSpeedCallback videoSpeedCallback, String str) {
        parent = videoSpeedCallback;
        path = str;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileP2pUtil.copyPrivateVideoToPublic(parent.activity.mContext, path);
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object it) {
        new Handler().postDelayed(new DelayedTaskRunnable(this, 4), 500L);
    }
}
