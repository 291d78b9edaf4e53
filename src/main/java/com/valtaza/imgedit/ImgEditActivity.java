package com.valtaza.imgedit;

import android.graphics.Bitmap;
import android.net.Uri;

import com.valtaza.imgedit.databinding.ActivityIeImgEditBinding;

import java.io.File;

import imgedit.EditFunc;
import imgedit.SaveCallback;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

/**
 * The maker's image editor screen (not started by this app): the picture at mImgPath is decoded
 * into mRetBitmap, mEditType picks the tool panel shown first, and save writes mRetBitmap to the
 * album and returns its uri.
 */
public abstract class ImgEditActivity extends BaseNoModelActivity<ActivityIeImgEditBinding> {
    public String mImgPath;
    public Bitmap mRetBitmap;
    public int mEditType;

    public abstract void showFragmentByFunc(EditFunc func);

    /** Applies the open tool panel's edit to mRetBitmap. */
    public abstract void clickApply();

    public EditFunc getFuncByType(int type) {
        EditFunc[] funcs = EditFunc.values();
        // A negative type, or one past the last func, falls back to MAIN.
        return type >= 0 && type < funcs.length ? funcs[type] : EditFunc.MAIN;
    }

    public void save() {
        // The dialog appears before the save job starts; SaveCallback does the work.
        showDialog("");
        RxUtil.create(new SaveCallback(this));
    }

    public Uri doSave() {
        // PNG is lossless and keeps transparency, so the saved file matches mRetBitmap.
        File file = com.blankj.utilcode.util.ImageUtils.save2Album(mRetBitmap, Bitmap.CompressFormat.PNG);
        // Returns null when the album save failed.
        return file == null ? null : Uri.fromFile(file);
    }
}
