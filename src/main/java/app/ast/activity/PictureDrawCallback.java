package app.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Background job that renders the draw view to a bitmap and hands it to ImageUtils.save2Album, then runs a delayed
 * task on the main thread.
 */
public final class PictureDrawCallback implements RxUtil.Callback {

    public final PictureDrawActivity activity;

    public PictureDrawCallback(PictureDrawActivity pictureDrawActivity) {
        this.activity = pictureDrawActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted string is ignored; only the one second delay before the follow-up task
        // matters.
        new Handler().postDelayed(new DelayedTask(this, 21), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(this.activity.mDataBinding.drawView);
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        observableEmitter.onNext("");
    }
}
