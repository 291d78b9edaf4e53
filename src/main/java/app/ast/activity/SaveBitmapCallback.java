/*
 * Saves the adjusted picture: the background step fetches the result bitmap from
 * PictureAdjustActivity, writes it to the album as PNG and emits an empty string, and accept then
 * posts DelayedTask one second later.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

//保存位图
public final class SaveBitmapCallback implements RxUtil.Callback {
    public final PictureAdjustActivity activity;

    public SaveBitmapCallback(PictureAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object s) {
        // The 1000 ms delay runs on a Handler bound to the thread that calls accept.
        new Handler().postDelayed(new DelayedTask(this, 18), 1000);
    }

    @Override
    public void doBackground(ObservableEmitter it) {
        Bitmap retBitmap = PictureAdjustActivity.getRetBitmap(activity);
        com.blankj.utilcode.util.ImageUtils.save2Album(retBitmap, Bitmap.CompressFormat.PNG);
        it.onNext("");
    }

}
