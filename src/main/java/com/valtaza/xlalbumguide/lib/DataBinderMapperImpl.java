/*
 * Maps layout ids and root views to generated bindings for one bound layout, the guide dialog.
 * getLayoutId resolves a tag string through LayoutIds, LAYOUT_INDEXES turns a layout id into a
 * case index, and getDataBinder checks the root view's tag before building a
 * DialogXueliGuideBindingImpl. collectDependencies lists three other mappers so the binding
 * framework can resolve their layouts too.
 */
package com.valtaza.xlalbumguide.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.xlalbumguide.lib.databinding.DialogXueliGuideBindingImpl;

import java.util.ArrayList;
import java.util.List;

import text.LogMessageBuilder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout id to case index; SparseIntArray returns 0 for an unknown id, which both
     * getDataBinder overloads treat as not handled here.
     */
    public static final SparseIntArray LAYOUT_INDEXES;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        LAYOUT_INDEXES = sparseIntArray;
        sparseIntArray.put(2131558523, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new stark.common.api.DataBinderMapperImpl());
        arrayList.add(new stark.common.basic.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return (String) BrIds.KEYS.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        Object[] bindings;
        int index = LAYOUT_INDEXES.get(i);
        if (index > 0) {
            Object tag = view.getTag();
            // The root tag names the layout variant checked below, so an untagged view of a known
            // layout throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (index != 1) {
                return null;
            } else {
                if ("layout/dialog_xueli_guide_0".equals(tag)) {
                    // mapBindings collects 3 views: slot 0 is the root FrameLayout, and slots 2
                    // and 1 are the ImageViews passed to the constructor in that order.
                    bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, DialogXueliGuideBindingImpl.sViewsWithIds);
                    DialogXueliGuideBindingImpl dialogXueliGuideBindingImpl = new DialogXueliGuideBindingImpl(dataBindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[1]);
                    // -1 sets every dirty bit, so the first binding pass treats all bound values
                    // as changed.
                    dialogXueliGuideBindingImpl.mDirtyFlags = -1L;
                    ((FrameLayout) bindings[0]).setTag(null);
                    dialogXueliGuideBindingImpl.setRootTag(view);
                    dialogXueliGuideBindingImpl.invalidateAll();
                    return dialogXueliGuideBindingImpl;
                } else {
                    throw new IllegalArgumentException(LogMessageBuilder.concat(tag, "The tag for dialog_xueli_guide is invalid. Received: "));
                }
            }
        } else {
            return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag gives 0; "layout/dialog_xueli_guide_0" gives the id stored in
        // LayoutIds.
        if (str == null || (num = (Integer) LayoutIds.IDS.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The multi-root overload never builds a binding: it throws only when the first view of a
        // known layout lacks a tag, and otherwise returns null.
        boolean missingTag = false;
        if (viewArr != null && viewArr.length != 0 && LAYOUT_INDEXES.get(i) > 0 && viewArr[0].getTag() == null) {
            missingTag = true;
        }
        if (!missingTag) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
