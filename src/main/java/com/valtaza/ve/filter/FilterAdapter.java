package com.valtaza.ve.filter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The maker's video filter list (not shown by this app); selectedPosition is the highlighted row.
 */
public abstract class FilterAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Index of the highlighted row in the adapter's data. It is 0 until set.
     */
    public int selectedPosition;

    public FilterAdapter(int layoutResId) {
        super(layoutResId);
    }
}
