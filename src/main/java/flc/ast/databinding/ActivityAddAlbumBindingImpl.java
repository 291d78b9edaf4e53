/*
 * Implements an Android data binding for one layout that binds no variables. A static table gives
 * each view id a slot index, and the constructor hands the views on to the base binding.
 * invalidateAll sets a dirty flag and requests a rebind, hasPendingBindings reads the flag, and
 * executeBindings clears it without writing to any view. Each access to the flag holds the
 * object's lock.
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

public class ActivityAddAlbumBindingImpl extends ActivityAddAlbumBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 8 without gaps, so a new view id would take index 9.
        sViewsWithIds.put(R.id.addAlbumBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.addAlbumRvAlbum, 3);
        sViewsWithIds.put(R.id.addAlbumEmptyView, 4);
        sViewsWithIds.put(R.id.addAlbumSelectedLayout, 5);
        sViewsWithIds.put(R.id.addAlbumTvSelectedCount, 6);
        sViewsWithIds.put(R.id.addAlbumConfirm, 7);
        sViewsWithIds.put(R.id.addAlbumRvSelected, 8);
    }

    /**
     * Views go to the base constructor in the order they arrive. The two recycle views share a
     * type, so swapping them would still compile but would put each one in the other's place.
     */
    public ActivityAddAlbumBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            ImageView imageView, LinearLayout linearLayout, StkRecycleView recycleView1, StkRecycleView recycleView2,
            TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, event1Container, imageView, linearLayout, recycleView1, recycleView2, textView1,
                textView2, textView3);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
