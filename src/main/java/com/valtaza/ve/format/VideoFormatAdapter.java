package com.valtaza.ve.format;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The maker's video format list (not shown by this app); selectedPosition is the highlighted row.
 */
public abstract class VideoFormatAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Index of the highlighted format row in the adapter's data. It is 0 until set.
     */
    public int selectedPosition;

    public VideoFormatAdapter(int layoutResId) {
        super(layoutResId);
    }
}
