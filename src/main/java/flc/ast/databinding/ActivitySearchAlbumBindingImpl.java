/*
 * Holds the binding for a layout with an EditText, two ImageViews, an StkRecycleView and a
 * TextView in an StkEvent1Container, all passed to ActivitySearchAlbumBinding. The class binds no
 * data and tracks a single pending-rebind flag in mDirtyFlags. invalidateAll raises it to 1 before
 * requesting a rebind, executeBindings lowers it to 0, and hasPendingBindings reports whether it
 * is nonzero.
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

public class ActivitySearchAlbumBindingImpl extends ActivitySearchAlbumBinding {

    /**
     * Six ids map to indexes 1 through 6; R.id.container is index 4, after three other ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.searchAlbumIvAlbumSearchBack, 1);
        sViewsWithIds.put(R.id.searchAlbumEtAlbumSearch, 2);
        sViewsWithIds.put(R.id.ivAlbumSearch, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.rvSearch, 5);
        sViewsWithIds.put(R.id.searchAlbumTvNoData, 6);
    }

    public ActivitySearchAlbumBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            EditText text, ImageView imageView1, ImageView imageView2, StkRecycleView recycleView,
            TextView textView) {
        super(component, view, container, text, imageView1, imageView2, recycleView, textView);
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
            // Example: after invalidateAll the flag is 0x1 and this returns true; once
            // executeBindings has set it to 0, the method returns false.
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
