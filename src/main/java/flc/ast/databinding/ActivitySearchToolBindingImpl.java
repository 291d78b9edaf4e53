/*
 * Holds the binding for a layout with an EditText, two ImageViews, an StkRecycleView and a
 * TextView, which are forwarded unchanged to ActivitySearchToolBinding. Its state is one dirty
 * flag in mDirtyFlags, guarded by this object's lock. invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it without updating any view, and hasPendingBindings tests it
 * against 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivitySearchToolBindingImpl extends ActivitySearchToolBinding {

    /**
     * Six ids map to indexes 1 through 6, with R.id.container at index 4 and R.id.rvSearch at 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.searchToolIvToolSearchBack, 1);
        sViewsWithIds.put(R.id.searchToolEtToolSearch, 2);
        sViewsWithIds.put(R.id.ivToolSearch, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.rvSearch, 5);
        sViewsWithIds.put(R.id.searchToolTvNoData, 6);
    }

    public ActivitySearchToolBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            EditText text, ImageView imageView1, ImageView imageView2, StkRecycleView recycleView,
            TextView textView) {
        super(component, view, container, text, imageView1, imageView2, recycleView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block, so the lock is not held while a
        // rebind is requested.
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
        // True is returned for any id; the value is discarded.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
