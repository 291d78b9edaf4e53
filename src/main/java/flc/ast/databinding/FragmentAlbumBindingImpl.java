/*
 * Binds a layout whose 17 view ids are mapped in sViewsWithIds, passing each view to the
 * superclass; no variables or observable fields are bound. All rebinding state is the mDirtyFlags
 * long, guarded by the instance lock: invalidateAll sets it and calls requestRebind,
 * hasPendingBindings tests it, and executeBindings resets it to zero without updating any view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding  {

    // view ids mapped to their binding indices
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 17 in listing order; the three sort-mode text views take 15, 16
        // and 17 for modes 0, 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.albumRlPublic, 1);
        sViewsWithIds.put(R.id.albumIvPublicSel, 2);
        sViewsWithIds.put(R.id.albumRlPrivacy, 3);
        sViewsWithIds.put(R.id.albumIvPrivacySel, 4);
        sViewsWithIds.put(R.id.albumLlFilter, 5);
        sViewsWithIds.put(R.id.albumTvSort, 6);
        sViewsWithIds.put(R.id.albumEtSearch, 7);
        sViewsWithIds.put(R.id.albumIvSearch, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.albumRvPublic, 10);
        sViewsWithIds.put(R.id.albumRvPrivacy, 11);
        sViewsWithIds.put(R.id.albumTvNoData, 12);
        sViewsWithIds.put(R.id.albumIvCreateAlbum, 13);
        sViewsWithIds.put(R.id.albumLlSort, 14);
        sViewsWithIds.put(R.id.albumTvSortMode0, 15);
        sViewsWithIds.put(R.id.albumTvSortMode1, 16);
        sViewsWithIds.put(R.id.albumTvSortMode2, 17);
    }

    public FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText etSearch, ImageView ivCreateAlbum, ImageView ivPublicSel, ImageView ivPrivacySel,
            ImageView ivSearch, LinearLayout llFilter, LinearLayout llSort, RelativeLayout rlPublic,
            RelativeLayout rlPrivacy, StkRecycleView rvPublic, StkRecycleView rvPrivacy, TextView tvNoData,
            TextView tvSort, TextView tvSortMode2, TextView tvSortMode1, TextView tvSortMode0) {
        // The sort-mode views arrive and are forwarded as 2, 1, 0, the reverse of their index
        // order, so the argument order here must keep matching the superclass signature rather
        // than sViewsWithIds.
        super(bindingComponent, root, container, etSearch, ivCreateAlbum, ivPublicSel, ivPrivacySel, ivSearch,
                llFilter, llSort, rlPublic, rlPrivacy, rvPublic, rvPrivacy, tvNoData, tvSort, tvSortMode2,
                tvSortMode1, tvSortMode0);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 marks everything invalid; it is written before requestRebind so
                // the rebind finds it.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id returns true while the value itself is dropped; nothing is stored
        // here.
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
            // With no bindings to apply, executing just clears the flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
