/*
 * Saves the bitmap returned by PictureFilterActivity.getFilterBitmap to the device album as a PNG.
 * It then emits one empty value, whose arrival makes accept post DelayedTask after one second.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PictureFilterSaveCallback implements RxUtil.Callback {
    public final PictureFilterActivity activity;

    public PictureFilterSaveCallback(PictureFilterActivity pictureFilterActivity) {
        this.activity = pictureFilterActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap = PictureFilterActivity.getFilterBitmap(this.activity);
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        // The emitted string carries no data; accept ignores it and only reacts to its arrival.
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 22), 1000L);
    }
}
