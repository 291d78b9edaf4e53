/*
 * Saves PicturePreActivity's current bitmap to the device album as a PNG, then emits one empty
 * value. When accept receives it, DelayedTask is posted after 500 ms.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicturePreSaveCallback implements RxUtil.Callback {
    public final PicturePreActivity activity;

    public PicturePreSaveCallback(PicturePreActivity picturePreActivity) {
        this.activity = picturePreActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap = PicturePreActivity.getMyBitmap(this.activity);
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 23), 500L);
    }
}
