package app.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import splash.Matrix3;

import stark.common.basic.utils.RxUtil;

/**
 * Background job that cuts the user's crop rectangle out of the activity's image and hands it to
 * ImageUtils.save2Album, then runs a delayed task on the main thread.
 */
public final class PictureCropCallback implements RxUtil.Callback {

    public final PictureCropActivity activity;

    public PictureCropCallback(PictureCropActivity pictureCropActivity) {
        this.activity = pictureCropActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted string is not used; only the delay before the follow-up task matters.
        new Handler().postDelayed(new DelayedTask(this, 19), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PictureCropActivity pictureCropActivity = this.activity;
        // The crop rectangle is in view coordinates and is changed in place by mapRect below.
        RectF cropRect = pictureCropActivity.mDataBinding.cropView.getCropRect();
        Matrix imageViewMatrix = pictureCropActivity.mDataBinding.ivImage.getImageViewMatrix();
        float[] fArr = new float[9];
        imageViewMatrix.getValues(fArr);
        // Map the crop rectangle from view coordinates back into bitmap coordinates.
        Matrix3 matrix3 = new Matrix3(fArr).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(matrix3.toArray());
        matrix.mapRect(cropRect);
        // The casts drop fractions, so edges can shift by under one pixel. Bitmap.createBitmap
        // throws if the rectangle reaches past the source bitmap, so it must stay inside the
        // image.
        Bitmap createBitmap = Bitmap.createBitmap(PictureCropActivity.getImgBitmap(pictureCropActivity), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
        com.blankj.utilcode.util.ImageUtils.save2Album(createBitmap, Bitmap.CompressFormat.PNG);
        observableEmitter.onNext("");
    }
}
