/*
 * Applies a PhotoProcessing filter, chosen by filterType, to a copy of the activity's source
 * bitmap on RxUtil's background path, then shows the result. accept closes the progress dialog,
 * stores the new bitmap with setFilterBitmap and puts it in ivImage; a null result only closes the
 * dialog. The source bitmap itself is never changed here, so each run starts from it.
 */
package app.ast.activity;

import android.graphics.Bitmap;

import com.valtaza.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PictureFilterCallback implements RxUtil.Callback {

    public final PictureFilterActivity activity;
    public final int filterType;

    public PictureFilterCallback(PictureFilterActivity pictureFilterActivity, int filterType) {
        this.activity = pictureFilterActivity;
        this.filterType = filterType;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PictureFilterActivity pictureFilterActivity = this.activity;
        pictureFilterActivity.dismissDialog();
        if (bitmap == null) {
            return;
        }
        PictureFilterActivity.setFilterBitmap(pictureFilterActivity, bitmap);
        pictureFilterActivity.mDataBinding.ivImage.setImageBitmap(PictureFilterActivity.getFilterBitmap(pictureFilterActivity));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // copy(ARGB_8888, true) gives a mutable copy. The same bitmap is emitted after
        // applyFilter, so the result depends on the filter changing it in place.
        Bitmap createBitmap = Bitmap.createBitmap(PictureFilterActivity.getImgBitmap(this.activity).copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(createBitmap, this.filterType);
        observableEmitter.onNext(createBitmap);
    }
}
