/*
 * Forwards its eleven views to the parent and tracks pending work with one long flag guarded by
 * the instance lock. invalidateAll sets the flag and asks for a rebind, hasPendingBindings reads
 * it, and executeBindings only clears it because there is nothing to apply.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for the home tab with no declared variables.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eleven entries with indexes 1 to 11, one per view field: tvPicture takes 1, tvDelete
        // takes 11, and index 0 is not assigned.
        sViewsWithIds.put(R.id.tvPicture, 1);
        sViewsWithIds.put(R.id.tvVideo, 2);
        sViewsWithIds.put(R.id.tvColl, 3);
        sViewsWithIds.put(R.id.tvRecycle, 4);
        sViewsWithIds.put(R.id.tvPrivacy, 5);
        sViewsWithIds.put(R.id.ivEdit, 6);
        sViewsWithIds.put(R.id.rvHome, 7);
        sViewsWithIds.put(R.id.tvNoData, 8);
        sViewsWithIds.put(R.id.llEditBar, 9);
        sViewsWithIds.put(R.id.tvCollect, 10);
        sViewsWithIds.put(R.id.tvDelete, 11);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivEdit,
            LinearLayout llEditBar, StkRecycleView rvHome, TextView tvColl, TextView tvCollect, TextView tvDelete,
            TextView tvNoData, TextView tvPicture, TextView tvPrivacy, TextView tvRecycle, TextView tvVideo) {
        // Arguments are passed in the parent's declared order, not in the map's index order.
        super(bindingComponent, root, ivEdit, llEditBar, rvHome, tvColl, tvCollect, tvDelete, tvNoData, tvPicture,
                tvPrivacy, tvRecycle, tvVideo);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag value, so any pending state reads as this one bit.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id by returning true and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no observable fields registered there is no change to act on.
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
