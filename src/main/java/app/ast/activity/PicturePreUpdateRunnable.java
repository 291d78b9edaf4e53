/*
 * Applies the result of a FacePrettyTask to PicturePreActivity. It reads the task from
 * holder.target and dismisses the loading dialog on every run. Only a successful, non-null bitmap
 * replaces the activity's stored bitmap and the one shown in ivOriginalImg.
 */
package app.ast.activity;

import android.graphics.Bitmap;

public final class PicturePreUpdateRunnable implements Runnable {
    public final ActivityCallbacks holder;
    public final Bitmap bitmap;
    public final boolean success;

    public PicturePreUpdateRunnable(ActivityCallbacks activityCallbacks, boolean success, Bitmap bitmap) {
        this.holder = activityCallbacks;
        this.success = success;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        FacePrettyTask facePrettyTask = (FacePrettyTask) this.holder.target;
        PicturePreActivity.getMyLoadDialog(facePrettyTask.activity).dismiss();
        if (this.success) {
            Bitmap bitmap = this.bitmap;
            // A failed or null result leaves the previous image in place.
            if (bitmap == null) {
                return;
            }
            PicturePreActivity.setMyBitmap(facePrettyTask.activity, bitmap);
            facePrettyTask.activity.mDataBinding.ivOriginalImg.setImageBitmap(bitmap);
        }
    }
}
