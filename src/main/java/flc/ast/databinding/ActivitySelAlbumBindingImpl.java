/*
 * Holds the binding for a layout with one ImageView, a LinearLayout, two StkRecycleViews and three
 * TextViews in an StkEvent1Container, and hands them to ActivitySelAlbumBinding. No values are
 * bound from variables or observables. mDirtyFlags records whether a rebind is pending.
 * invalidateAll sets it to 1 and calls requestRebind, executeBindings resets it to 0, and
 * hasPendingBindings returns true while it is nonzero.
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

public class ActivitySelAlbumBindingImpl extends ActivitySelAlbumBinding {

    /**
     * Eight ids map to indexes 1 through 8, with R.id.selAlbumRvAlbum at 3 and
     * R.id.selAlbumRvAlbumSel at 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.selAlbumIvAlbumSelBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.selAlbumRvAlbum, 3);
        sViewsWithIds.put(R.id.selAlbumEmptyView, 4);
        sViewsWithIds.put(R.id.selAlbumLlAlbumSel, 5);
        sViewsWithIds.put(R.id.selAlbumTvAlbumSelCount, 6);
        sViewsWithIds.put(R.id.ivAlbumSelTool, 7);
        sViewsWithIds.put(R.id.selAlbumRvAlbumSel, 8);
    }

    public ActivitySelAlbumBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            ImageView imageView, LinearLayout layout, StkRecycleView recycleView1, StkRecycleView recycleView2,
            TextView textView1, TextView textView2, TextView textView3) {
        // The two StkRecycleView arguments share a type, so their order alone decides which
        // superclass field gets which view.
        super(component, view, container, imageView, layout, recycleView1, recycleView2, textView1, textView2,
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing here sets mDirtyFlags.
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
