/*
 * Runs the follow-up step of many background jobs and one repeating playback update, picked by an
 * integer type code fixed at construction. Most cases take the owning activity from the task or
 * callback held in target, hide its progress dialog, and then show a toast, leave edit mode,
 * reload data or start HomeActivity. Cases 10, 17, 20 and 25 cast the target to an activity
 * directly instead. Because the cases touch views, run has to execute on the main thread, and the
 * target must be of the class its type expects or the cast throws ClassCastException.
 */
package app.ast.activity;

import android.graphics.RectF;
import android.view.View;

import flc.ast.HomeActivity;

import stark.common.basic.utils.TimeUtil;
import flc.ast.R;

public final class DelayedTask implements Runnable {
    // Selects which kind of object the held target is
    public final int type;
    /**
     * The task, callback or activity whose follow-up runs; its class depends on type.
     */
    public final Object target;

    public DelayedTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Target is a CollPrivacyMoveTask. Its activity hides the dialog, shows
            // encrypt_success and leaves edit mode through cancelEditOf.
            case 0:
                HomeCollActivity homeCollActivity = ((CollPrivacyMoveTask) this.target).activity;
                homeCollActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.encrypt_success);
                HomeCollActivity.cancelEditOf(homeCollActivity);
                return;
            // The collection is reloaded before edit mode is cancelled, and no toast is shown.
            case 1:
                CollRecycleTask collRecycleTask = (CollRecycleTask) this.target;
                HomeCollActivity homeCollActivity2 = collRecycleTask.activity;
                homeCollActivity2.dismissDialog();
                HomeCollActivity.reloadCollData(homeCollActivity2);
                HomeCollActivity.cancelEditOf(collRecycleTask.activity);
                return;
            // Cases 2 and 3 differ only in the toast: collect_success for a PictureCollTask,
            // encrypt_success for a PicturePrivacyMoveTask.
            case 2:
                HomePictureActivity homePictureActivity = ((PictureCollTask) this.target).activity;
                homePictureActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.collect_success);
                HomePictureActivity.callCancelEdit(homePictureActivity);
                return;
            case 3:
                HomePictureActivity homePictureActivity2 = ((PicturePrivacyMoveTask) this.target).activity;
                homePictureActivity2.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.encrypt_success);
                HomePictureActivity.callCancelEdit(homePictureActivity2);
                return;
            // The activity is reached through the permission callback held by the task. Data is
            // reloaded with callGetAlbumData before callCancelEdit, with no toast.
            case 4:
                PictureRecyclePermissionCallback pictureRecyclePermissionCallback = ((PictureRecycleTask) this.target).parent;
                pictureRecyclePermissionCallback.activity.dismissDialog();
                HomePictureActivity.callGetAlbumData(pictureRecyclePermissionCallback.activity);
                HomePictureActivity.callCancelEdit(pictureRecyclePermissionCallback.activity);
                return;
            // Cases 5 and 6 mirror cases 2 and 3 for HomeVideoActivity.
            case 5:
                HomeVideoActivity homeVideoActivity = ((VideoCollTask) this.target).activity;
                homeVideoActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.collect_success);
                HomeVideoActivity.callCancelEdit(homeVideoActivity);
                return;
            case 6:
                HomeVideoActivity homeVideoActivity2 = ((VideoPrivacyMoveTask) this.target).activity;
                homeVideoActivity2.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.encrypt_success);
                HomeVideoActivity.callCancelEdit(homeVideoActivity2);
                return;
            // Mirrors case 4 for HomeVideoActivity: reload first, then leave edit mode.
            case 7:
                HomeVideoPermissionCallback homeVideoPermissionCallback = ((VideoRecycleTask) this.target).parent;
                homeVideoPermissionCallback.activity.dismissDialog();
                HomeVideoActivity.callGetAlbumData(homeVideoPermissionCallback.activity);
                HomeVideoActivity.callCancelEdit(homeVideoPermissionCallback.activity);
                return;
            // Cases 8 and 11 only hide the dialog and show collect_success, so the viewer stays
            // open.
            case 8:
                ((LookPictureSaveCallback) this.target).activity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.collect_success);
                return;
            // Cases 9 and 12 hide the dialog and then finish the viewer activity held by the
            // callback's task.
            case 9:
                LookPictureDeleteCallback lookPictureDeleteCallback = (LookPictureDeleteCallback) this.target;
                lookPictureDeleteCallback.task.activity.dismissDialog();
                lookPictureDeleteCallback.task.activity.finish();
                return;
            case 10:
                // Updates the play time and progress, then schedules itself again
                LookVideoActivity lookVideoActivity = (LookVideoActivity) this.target;
                // The label joins the video view's current position and the stored video length,
                // each formatted with TimeUtil.getMmss, around a slash.
                lookVideoActivity.mDataBinding.tvTime.setText(TimeUtil.getMmss(lookVideoActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(LookVideoActivity.getVideoLength(lookVideoActivity)));
                // The seek bar counts whole seconds: a position of 12500 ms sets progress 12, so
                // the bar's maximum needs to be in seconds too.
                lookVideoActivity.mDataBinding.sbProgress.setProgress(lookVideoActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                // Reposting this same instance repeats the update every 500 ms. It never stops by
                // itself, only when something removes it from that Handler.
                LookVideoActivity.getHandler(lookVideoActivity).postDelayed(this, 500L);
                return;
            case 11:
                ((LookVideoSaveCallback) this.target).activity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.collect_success);
                return;
            case 12:
                LookVideoDeleteCallback lookVideoDeleteCallback = (LookVideoDeleteCallback) this.target;
                lookVideoDeleteCallback.task.activity.dismissDialog();
                lookVideoDeleteCallback.task.activity.finish();
                return;
            // Cases 13 and 14 hide the dialog, toast and leave edit mode on MyAlbumActivity
            // without reloading data.
            case 13:
                MyAlbumActivity myAlbumActivity = ((CollectAlbumItemsCallback) this.target).activity;
                myAlbumActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.collect_success);
                MyAlbumActivity.invokeCancelEdit(myAlbumActivity);
                return;
            case 14:
                MyAlbumActivity myAlbumActivity2 = ((ImportPrivacyItemsCallback) this.target).activity;
                myAlbumActivity2.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.encrypt_success);
                MyAlbumActivity.invokeCancelEdit(myAlbumActivity2);
                return;
            // Case 15 reloads before cancelling edit mode. Case 16 only reloads, and does not call
            // invokeCancelEdit.
            case 15:
                MyAlbumActivity myAlbumActivity3 = ((RecycleAlbumItemsCallback) this.target).activity;
                myAlbumActivity3.dismissDialog();
                MyAlbumActivity.invokeGetData(myAlbumActivity3);
                MyAlbumActivity.invokeCancelEdit(myAlbumActivity3);
                return;
            case 16:
                MyAlbumActivity myAlbumActivity4 = ((RestoreAlbumItemsCallback) this.target).activity;
                myAlbumActivity4.dismissDialog();
                MyAlbumActivity.invokeGetData(myAlbumActivity4);
                return;
            // Clears the stored error, hides the error text and then calls doInputAgain, in that
            // order.
            case 17:
                PasswordActivity passwordActivity = (PasswordActivity) this.target;
                PasswordActivity.clearError(passwordActivity);
                passwordActivity.mDataBinding.tvError.setVisibility(View.GONE);
                PasswordActivity.doInputAgain(passwordActivity);
                return;
            // Cases 18, 19, 21, 22, 24 and 26 end an editor after saving: hide the dialog, show
            // save_hint_3 and start HomeActivity. Case 23 shows the same toast but stays on the
            // preview.
            case 18:
                PictureAdjustActivity pictureAdjustActivity = ((SaveBitmapCallback) this.target).activity;
                pictureAdjustActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_hint_3);
                pictureAdjustActivity.startActivity(HomeActivity.class);
                return;
            case 19:
                PictureCropActivity pictureCropActivity = ((PictureCropCallback) this.target).activity;
                pictureCropActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_hint_3);
                pictureCropActivity.startActivity(HomeActivity.class);
                return;
            // Sets cropView's rectangle to whatever getBitmapRect reports for ivImage at the time
            // this runs.
            case 20:
                PictureCropActivity pictureCropActivity2 = (PictureCropActivity) this.target;
                RectF bitmapRect = pictureCropActivity2.mDataBinding.ivImage.getBitmapRect();
                pictureCropActivity2.mDataBinding.cropView.setCropRect(bitmapRect);
                return;
            case 21:
                PictureDrawCallback pictureDrawCallback = (PictureDrawCallback) this.target;
                PictureDrawActivity pictureDrawActivity = pictureDrawCallback.activity;
                pictureDrawActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_hint_3);
                pictureDrawActivity.startActivity(HomeActivity.class);
                return;
            case 22:
                PictureFilterSaveCallback pictureFilterSaveCallback = (PictureFilterSaveCallback) this.target;
                PictureFilterActivity pictureFilterActivity = pictureFilterSaveCallback.activity;
                pictureFilterActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_hint_3);
                pictureFilterActivity.startActivity(HomeActivity.class);
                return;
            case 23:
                PicturePreActivity picturePreActivity = ((PicturePreSaveCallback) this.target).activity;
                picturePreActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_hint_3);
                return;
            case 24:
                PictureSplitActivity pictureSplitActivity = ((SplitSaveTask) this.target).activity;
                pictureSplitActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_hint_3);
                pictureSplitActivity.startActivity(HomeActivity.class);
                return;
            // Only calls triggerSave on the text editor; no dialog or toast is handled here.
            case 25:
                PictureTextActivity.triggerSave((PictureTextActivity) this.target);
                return;
            case 26:
                PictureTextSaveCallback pictureTextSaveCallback = (PictureTextSaveCallback) this.target;
                PictureTextActivity pictureTextActivity = pictureTextSaveCallback.activity;
                pictureTextActivity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_hint_3);
                pictureTextActivity.startActivity(HomeActivity.class);
                return;
            // Cases 27 and 28 leave edit mode before reloading the recycle bin list.
            case 27:
                RecycleBinActivity recycleBinActivity = ((CopyToPublicCallback) this.target).recycleBinActivity;
                recycleBinActivity.dismissDialog();
                RecycleBinActivity.triggerCancelEdit(recycleBinActivity);
                RecycleBinActivity.triggerGetData(recycleBinActivity);
                return;
            case 28:
                RecycleBinActivity recycleBinActivity2 = ((DeleteAlbumItemsCallback) this.target).activity;
                recycleBinActivity2.dismissDialog();
                RecycleBinActivity.triggerCancelEdit(recycleBinActivity2);
                RecycleBinActivity.triggerGetData(recycleBinActivity2);
                return;
            // Target is a RenameAlbumCallback. Albums are reloaded before runSearch, so the search
            // runs against the refreshed list.
            default:
                RenameAlbumCallback renameAlbumCallback = (RenameAlbumCallback) this.target;
                SearchAlbumActivity searchAlbumActivity = renameAlbumCallback.activity;
                searchAlbumActivity.dismissDialog();
                SearchAlbumActivity.reloadAlbums(searchAlbumActivity);
                SearchAlbumActivity.runSearch(renameAlbumCallback.activity);
                return;
        }
    }
}
