/*
 * Background save for PictureSplitActivity. doBackground renders the frame chosen by kind into a
 * bitmap, saves it to the album as a PNG and emits an empty string. accept then posts
 * DelayedTask(this, 24) to run after 1000 ms.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SplitSaveTask implements RxUtil.Callback {
    public final PictureSplitActivity activity;

    public SplitSaveTask(PictureSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {

        PictureSplitActivity activity = this.activity;
        // A kind of 0 picks ivSplitFrame1 and 1 picks ivSplitFrame2; any other value, including 2,
        // falls through to ivSplitFrame3.
        Bitmap bitmap = PictureSplitActivity.getKind(activity) == 0 ? com.blankj.utilcode.util.ImageUtils.view2Bitmap(activity.mDataBinding.ivSplitFrame1) : PictureSplitActivity.getKind(activity) == 1 ? com.blankj.utilcode.util.ImageUtils.view2Bitmap(activity.mDataBinding.ivSplitFrame2) : com.blankj.utilcode.util.ImageUtils.view2Bitmap(activity.mDataBinding.ivSplitFrame3);
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);

        // The emitted value only signals completion, and accept ignores it.
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 24), 1000);
    }
}
