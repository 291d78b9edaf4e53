/*
 * Renders the activity's flImage view to a bitmap and saves it to the album as a PNG in the
 * background. Once that emits, accept posts a DelayedTask for this callback after one second.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PictureTextSaveCallback implements RxUtil.Callback
{
    public final PictureTextActivity activity;

    public PictureTextSaveCallback(PictureTextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        String path = (String) obj;
        new Handler().postDelayed(new DelayedTask(this, 26), 1000);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter)
    {
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(activity.mDataBinding.flImage);
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);

        // The empty string emitted here is the value accept receives and casts to String.
        emitter.onNext("");
    }
}
