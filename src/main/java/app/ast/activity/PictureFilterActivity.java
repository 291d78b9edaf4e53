/*
 * Applies one of twelve color filters to the picture at the static imgPath and saves the chosen
 * result. initData decodes the file, makes it both the original and the current result, and builds
 * the filter list from the names in R.array.filter_names paired with overlay colors. Tapping
 * position 0 restores the original. Any other position starts PictureFilterCallback with that
 * position behind a progress dialog. Saving runs PictureFilterSaveCallback, and the static
 * accessors let these callbacks read the original and read or replace the current result.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.MyFilterBean;
import flc.ast.databinding.ActivityPictureFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public class PictureFilterActivity extends BaseAc<ActivityPictureFilterBinding> {

    /**
     * Set by the caller before launch; if it is empty, both bitmaps stay null.
     */
    public static String imgPath = "";

    /**
     * Decoded original, kept as the source for every filter.
     */
    private Bitmap mImgBitmap;
    /**
     * Bitmap the save writes; it can be replaced through setFilterBitmap.
     */
    private Bitmap mFilterBitmap;

    private FilterAdapter filterAdapter;
    /**
     * Index of the highlighted filter; it starts at 0 to match the first item, which is built as
     * selected.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;

        mImgBitmap = com.blankj.utilcode.util.StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        mFilterBitmap = mImgBitmap;
        mDataBinding.ivImage.setImageBitmap(mImgBitmap);

        // The array needs at least 12 entries, because indexes 0 to 11 are read directly and a
        // shorter array throws ArrayIndexOutOfBoundsException.
        String[] listStr = getResources().getStringArray(R.array.filter_names);
        List<MyFilterBean> list = new ArrayList<>();
        // Colors use the #AARRGGBB form, so the first is fully transparent and the rest carry
        // partial alpha (0x50 or 0x20).
        list.add(new MyFilterBean(listStr[0], "#00000000", true));
        list.add(new MyFilterBean(listStr[1], "#50323333", false));
        list.add(new MyFilterBean(listStr[2], "#50C376F3", false));
        list.add(new MyFilterBean(listStr[3], "#506F7171", false));
        list.add(new MyFilterBean(listStr[4], "#50505151", false));
        list.add(new MyFilterBean(listStr[5], "#50999999", false));
        list.add(new MyFilterBean(listStr[6], "#50513232", false));
        list.add(new MyFilterBean(listStr[7], "#50787A7A", false));
        list.add(new MyFilterBean(listStr[8], "#2000FF00", false));
        list.add(new MyFilterBean(listStr[9], "#20FF00FF", false));
        list.add(new MyFilterBean(listStr[10], "#20FFFF00", false));
        list.add(new MyFilterBean(listStr[11], "#200000FF", false));
        filterAdapter.setList(list);
    }

    /**
     * filterType is the tapped list position, 1 to 11; position 0 never gets here.
     */
    private void setFilter(int filterType) {
        showDialog(getString(R.string.filter_ing));
        RxUtil.create(new PictureFilterCallback(this, filterType));
    }

    private void saveImg() {
        showDialog(getString(R.string.saving_hint));
        RxUtil.create(new PictureFilterSaveCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old highlight before setting the new one, so exactly one filter stays marked.
        filterAdapter.getItem(oldPosition).selected = false;
        filterAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyItemChanged(position);

        // Position 0 redisplays the original and makes it the bitmap a save writes.
        if (position == 0) {
            mFilterBitmap = mImgBitmap;
            mDataBinding.ivImage.setImageBitmap(mImgBitmap);
        } else {
            setFilter(position);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.pictureFilterIvSave) {
            saveImg();
        }
    }

    /**
     * Accessors used by the filter and save callbacks.
     */
    public static Bitmap getFilterBitmap(PictureFilterActivity activity) {
        return activity.mFilterBitmap;
    }

    public static void setFilterBitmap(PictureFilterActivity activity, Bitmap filterBitmap) {
        activity.mFilterBitmap = filterBitmap;
    }

    public static Bitmap getImgBitmap(PictureFilterActivity activity) {
        return activity.mImgBitmap;
    }
}
