/*
 * Has no variables and no observed fields, so binding only moves a dirty flag: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
 */
package com.valtaza.xlalbumguide.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding for the guide dialog: the picture and its close button.
 */
public class DialogXueliGuideBindingImpl extends DialogXueliGuideBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.ivContent, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
    }

    public DialogXueliGuideBindingImpl(DataBindingComponent component, View view, ImageView ivClose,
            ImageView ivContent) {
        super(component, view, ivClose, ivContent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Written under the binding's own lock, the same lock hasPendingBindings and
            // executeBindings take to read and clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, since nothing here is bound to a
        // variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
