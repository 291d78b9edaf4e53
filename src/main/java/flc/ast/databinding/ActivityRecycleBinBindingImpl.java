/*
 * Holds the binding for a layout with two ImageViews, a LinearLayout, an StkRecycleView and three
 * TextViews in an StkEvent1Container, and forwards them to ActivityRecycleBinBinding. Binding is
 * reduced to one flag in mDirtyFlags, which invalidateAll writes to 1 and executeBindings writes
 * to 0 inside synchronized blocks on this object. hasPendingBindings checks it under the same
 * lock, so a pending rebind shows as true until executeBindings runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityRecycleBinBindingImpl extends ActivityRecycleBinBinding {

    /**
     * Eight ids map to indexes 1 through 8; R.id.container is index 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.recycleBinIvBack, 1);
        sViewsWithIds.put(R.id.ivMultiSelect, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.recycleBinRvRecycleBin, 4);
        sViewsWithIds.put(R.id.recycleBinTvNoData, 5);
        sViewsWithIds.put(R.id.recycleBinRlEdit, 6);
        sViewsWithIds.put(R.id.ivRestore, 7);
        sViewsWithIds.put(R.id.ivDelete, 8);
    }

    public ActivityRecycleBinBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            ImageView imageView1, ImageView imageView2, LinearLayout layout, StkRecycleView recycleView,
            TextView textView1, TextView textView2, TextView textView3) {
        super(component, view, container, imageView1, imageView2, layout, recycleView, textView1, textView2,
                textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The method accepts any variable and reports it as set, though no field receives it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is updated in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
