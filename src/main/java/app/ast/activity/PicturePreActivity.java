/*
 * Screen that compares an image with its beautified version and saves the result. On load it
 * displays the image at the static imgPath, shows a full-width loading dialog and starts
 * FacePrettyTask. The user can switch between the original and beautified views. The save button
 * opens an edit dialog that previews myBitmap; confirming runs PicturePreSaveCallback. Static
 * accessors let the package's task classes read and set myBitmap and reach the loading dialog.
 */
package app.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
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
import flc.ast.R;
import flc.ast.databinding.ActivityPicturePreBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PicturePreActivity extends BaseAc<ActivityPicturePreBinding> {

    /**
     * The caller must set this before launching the screen. While it is empty, initData loads
     * nothing and starts no beautify task.
     */
    public static String imgPath = "";

    /**
     * When true, ivOriginalImg is visible and ivPrettyImg is hidden. Each tap on tvClickOriginal
     * flips it.
     */
    private boolean isPre = true;

    private Dialog myEditDialog;
    private Dialog myLoadDialog;
    private ImageView dialogImg;

    /**
     * Stays null until setMyBitmap is called. While it is null, the save click does not open the
     * edit dialog.
     */
    private Bitmap myBitmap = null;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_pre;
    }

    /**
     * Builds the edit dialog once and reuses it for every save. Its cancel and confirm buttons are
     * handled in onClickCallback.
     */
    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_img, null);
        myEditDialog.setContentView(inflate);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes 80% of the screen width; for example, a 1080 px screen gives (int)(1080
        // * 0.8) = 864 px.
        attributes.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(attributes);

        TextView title = inflate.findViewById(R.id.tvEditTitle);
        title.setText(R.string.page_title_7);

        dialogImg = inflate.findViewById(R.id.dialogImg);
        TextView tvCancel = inflate.findViewById(R.id.tvCancelEdit);
        TextView tvSure = inflate.findViewById(R.id.tvSureEdit);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void loadDialog() {
        myLoadDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
        myLoadDialog.setContentView(inflate);
        Window window = myLoadDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The loading dialog spans the full screen width. getMyLoadDialog exposes it to other
        // classes.
        attributes.width = metrics.widthPixels;
        window.setAttributes(attributes);
    }

    private void saveImg() {
        showDialog(getString(R.string.saving_hint));
        RxUtil.create(new PicturePreSaveCallback(this));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.topBar);
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        mDataBinding.tvClickOriginal.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        // Both dialogs must exist before initData runs, because initData shows myLoadDialog and
        // the save click shows myEditDialog.
        editDialog();
        loadDialog();
    }

    /**
     * These static accessors give same-package classes access to private state without widening
     * the fields themselves.
     */
    public static Bitmap getMyBitmap(PicturePreActivity activity) {
        return activity.myBitmap;
    }

    public static void setMyBitmap(PicturePreActivity activity, Bitmap myBitmap) {
        activity.myBitmap = myBitmap;
    }

    public static Dialog getMyLoadDialog(PicturePreActivity activity) {
        return activity.myLoadDialog;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath))
            return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivPrettyImg);

        // The loading dialog is shown before the background task starts, so it covers the whole
        // beautify run.
        myLoadDialog.show();

        RxUtil.create(new FacePrettyTask(this));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvCancelEdit:
                myEditDialog.dismiss();
                break;
            case R.id.tvSureEdit:
                // The edit dialog is dismissed first, and then saveImg shows its own saving
                // dialog.
                myEditDialog.dismiss();
                saveImg();
                break;
            case R.id.picturePreIvSave: {
                if (myBitmap != null) {
                    dialogImg.setImageBitmap(myBitmap);
                    myEditDialog.show();
                }
                break;
            }
            case R.id.tvClickOriginal:
                // 在原图和美颜图之间切换显示
                isPre = !isPre;
                // The label and the two image visibilities all follow the new value of isPre, so
                // exactly one image is visible after each tap.
                mDataBinding.tvClickOriginal.setText(getString(isPre ? R.string.share_hint2 : R.string.share_hint));
                mDataBinding.ivOriginalImg.setVisibility(isPre ? View.VISIBLE : View.GONE);
                mDataBinding.ivPrettyImg.setVisibility(isPre ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
