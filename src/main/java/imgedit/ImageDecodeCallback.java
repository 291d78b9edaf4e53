/*
 * Loads the image at the activity's mImgPath on a background thread, scaled down so it fits within
 * half the screen in each dimension. On the result side it dismisses the activity's loading dialog
 * and stores the bitmap in mRetBitmap. It then shows the bitmap fitted in the zoomable view and
 * opens the editing fragment for the activity's mEditType.
 */
package imgedit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;
import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.databinding.ActivityIeImgEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class ImageDecodeCallback implements RxUtil.Callback {
    public final ImgEditActivity activity;

    public ImageDecodeCallback(ImgEditActivity imgEditActivity) {
        this.activity = imgEditActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap;
        ImgEditActivity imgEditActivity = this.activity;
        int width = DensityUtil.getWith(imgEditActivity) / 2;
        int height = DensityUtil.getHeight(imgEditActivity) / 2;
        String path = imgEditActivity.mImgPath;
        // A path rejected by this check leaves the bitmap null and nothing is decoded.
        if (StringUtils.isSpace(path)) {
            bitmap = null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image bounds into options, without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            int sampleSize = 1;
            // Double the sample size until the image fits within half the screen
            while (outHeight > height || outWidth > width) {
                outHeight >>= 1;
                outWidth >>= 1;
                sampleSize <<= 1;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        // RxJava takes no null, so a missing bitmap goes out as "" and accept still runs.
        observableEmitter.onNext(bitmap != null ? bitmap : "");
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        ImgEditActivity imgEditActivity = this.activity;
        imgEditActivity.dismissDialog();
        // The empty-string placeholder, or any other non-Bitmap result, turns into a null bitmap
        // here.
        Bitmap bitmap = result instanceof Bitmap ? (Bitmap) result : null;
        imgEditActivity.mRetBitmap = bitmap;
        ((ActivityIeImgEditBinding) imgEditActivity.mDataBinding).imgViewTouch.setImageBitmap(bitmap);
        ((ActivityIeImgEditBinding) imgEditActivity.mDataBinding).imgViewTouch.setDisplayType(imagezoom.DisplayType.FIT_TO_SCREEN);
        imgEditActivity.showFragmentByFunc(imgEditActivity.getFuncByType(imgEditActivity.mEditType));
    }
}
