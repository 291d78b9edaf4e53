/*
 * Lets the user pick an aspect ratio for cropping the picture at the static imgPath and save the
 * crop. initData decodes the file and shows it at fit-to-screen size with zooming off. It posts a
 * DelayedTask to run after layout and fills the ratio strip with five presets. Tapping a preset
 * moves the selection mark and passes the image's on-screen rectangle and the ratio to the crop
 * view. Saving runs PictureCropCallback through RxUtil behind a progress dialog, and getImgBitmap
 * gives the decoded bitmap to such helpers.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import imagezoom.DisplayType;
import flc.ast.BaseAc;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityPictureCropBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public class PictureCropActivity extends BaseAc<ActivityPictureCropBinding> {

    /**
     * Set by the caller before launch; if it is empty, nothing is loaded or listed.
     */
    public static String imgPath = "";

    private Bitmap mImgBitmap;
    private CropAdapter cropAdapter;
    /**
     * Index of the highlighted preset; it starts at 0 to match the free item, which is built with
     * selected true.
     */
    private int oldPosition = 0;
    @Override
    public int onCreate() {
        return R.layout.activity_picture_crop;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.rvRatio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cropAdapter = new CropAdapter();
        mDataBinding.rvRatio.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;

        mImgBitmap = com.blankj.utilcode.util.StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        mDataBinding.ivImage.setImageBitmap(mImgBitmap);
        mDataBinding.ivImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        // With scaling off the image stays at its fit-to-screen placement, so getBitmapRect
        // describes where it sits under the crop overlay.
        mDataBinding.ivImage.setScaleEnabled(false);
        // post makes the task run after the view has been laid out.
        mDataBinding.ivImage.post(new DelayedTask(this, 20));

        List<MyCropBean> list = new ArrayList<>();
        // The last number is width over height, and -1 marks free cropping. The f makes 2 / 3f a
        // float of about 0.667; plain 2 / 3 would be 0.
        list.add(new MyCropBean(getString(R.string.crop_free), R.drawable.ic_crop_free_normal, R.drawable.ic_crop_free_selected, -1, true));
        list.add(new MyCropBean("1:1", R.drawable.ic_crop_1_1_normal, R.drawable.ic_crop_1_1_selected, 1, false));
        list.add(new MyCropBean("2:3", R.drawable.ic_crop_2_3_normal, R.drawable.ic_crop_2_3_selected, 2 / 3f, false));
        list.add(new MyCropBean("4:3", R.drawable.ic_crop_4_3_normal, R.drawable.ic_crop_4_3_selected, 4 / 3f, false));
        list.add(new MyCropBean("3:4", R.drawable.ic_crop_3_4_normal, R.drawable.ic_crop_3_4_selected, 3 / 4f, false));
        cropAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before the new one is set, so tapping the same item leaves it
        // selected.
        cropAdapter.getItem(oldPosition).selected = false;
        cropAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        cropAdapter.getItem(position).selected = true;
        cropAdapter.notifyItemChanged(position);

        // The crop frame is fitted to the image's displayed rectangle using the chosen ratio.
        mDataBinding.cropView.setCropRatio(mDataBinding.ivImage.getBitmapRect(), cropAdapter.getItem(position).aspectRatio);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.pictureCropIvSave) {
            saveImg();
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.saving_hint));
        RxUtil.create(new PictureCropCallback(this));
    }

    public static Bitmap getImgBitmap(PictureCropActivity activity) {
        return activity.mImgBitmap;
    }
}
