/*
 * Shows one album picture taken from the static itemBean and lets the user collect, share, edit or
 * delete it. initView points the buttons and the dialog buttons at this activity and builds the
 * delete confirmation dialog once, and initData loads the picture with Glide. Every click goes
 * through onClickCallback, which does nothing while the item's path is empty. Delete first shows
 * the dialog with a thumbnail; confirming asks for storage permission and passes the item's path
 * and label to a callback. Collect shows a progress dialog and runs a job through RxUtil.
 */
package app.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityLookPictureBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import flc.ast.R;

public class LookPictureActivity extends BaseAc<ActivityLookPictureBinding> {

    /**
     * Static handoff set by the screen that opens this one; it is shared by every instance, and
     * initData shows nothing while it is null.
     */
    public static MyAlbumItemBean itemBean;
    /**
     * Thumbnail inside the delete dialog, reloaded with the current item each time the dialog
     * opens.
     */
    private ImageView dialogImg;
    private Dialog myEditDialog;

    /**
     * The job gets this activity and the path; the progress dialog shown first stays up until
     * other code dismisses it.
     */
    private void collPicture(String str) {
        showDialog(getString(R.string.collect_ing));
        RxUtil.create(new LookPictureSaveCallback(this, str));
    }

    /**
     * uri holds the item's label (see the tvSureEdit case); note the callback takes path before
     * uri, the reverse of this method's order.
     */
    private void deletePicture(String uri, String path) {
        StkPermissionHelper
                .reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.permission_request_remove_file))
                .callback(new LookPictureDeleteGrantCallback(this, path, uri))
                .request();
    }

    /**
     * Built once from initView, so the dialog and dialogImg exist before any delete click; its
     * buttons report to onClickCallback like the screen's own buttons.
     */
    private void editDialog() {
        this.myEditDialog = new Dialog(this.mContext, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_edit_img, null);
        this.myEditDialog.setContentView(inflate);
        Window window = this.myEditDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 80% of the screen width, e.g. 1080 px gives 864 px, with any fraction
        // dropped by the cast.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8d);
        window.setAttributes(attributes);
        ((TextView) inflate.findViewById(R.id.tvEditTitle)).setText(R.string.delete_picture_tips);
        this.dialogImg = inflate.findViewById(R.id.dialogImg);
        TextView tvCancel = inflate.findViewById(R.id.tvCancelEdit);
        TextView tvSure = inflate.findViewById(R.id.tvSureEdit);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void sharePicture(String str) {
        Uri path2Uri = UriUtil.path2Uri(this.mContext, str);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", path2Uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void initData() {
        if (itemBean == null) {
            return;
        }
        Glide.with(this).load(itemBean.getPath()).into(this.mDataBinding.ivImage);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.container);
        this.mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 6));
        this.mDataBinding.ivCollect.setOnClickListener(this);
        this.mDataBinding.tvShare.setOnClickListener(this);
        this.mDataBinding.tvEdit.setOnClickListener(this);
        this.mDataBinding.tvDelete.setOnClickListener(this);
        editDialog();
    }

    @Override
    public void onClickCallback(View view) {
        // An empty or null path blocks every click, including Cancel in the dialog.
        if (TextUtils.isEmpty(itemBean.getPath())) {
            return;
        }
        switch (view.getId()) {
            case R.id.lookPictureIvCollect:
                collPicture(itemBean.getPath());
                return;
            case R.id.tvCancelEdit:
                this.myEditDialog.dismiss();
                return;
            case R.id.tvSureEdit:
                this.myEditDialog.dismiss();
                deletePicture(itemBean.label, itemBean.getPath());
                return;
            case R.id.lookPictureTvDelete:
                // Loading the item into the thumbnail right before show keeps the dialog in step
                // with the current itemBean.
                Glide.with(this).load(itemBean.getPath()).into(this.dialogImg);
                this.myEditDialog.show();
                return;
            case R.id.lookPictureTvEdit:
                // PicturePreActivity reads its input from this static field, so it has to be set
                // before the start call.
                PicturePreActivity.imgPath = itemBean.getPath();
                startActivity(PicturePreActivity.class);
                return;
            case R.id.lookPictureTvShare:
                sharePicture(itemBean.getPath());
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells ACTION_TAB_DATA receivers (the album tab) and ACTION_2_DATA receivers (the lists
        // this screen opens from) that the item may have changed while this screen was open.
        this.mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
        this.mContext.sendBroadcast(new Intent("ACTION_2_DATA"));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_look_picture;
    }
}
