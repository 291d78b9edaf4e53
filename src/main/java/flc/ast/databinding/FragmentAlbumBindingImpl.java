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

/**
 * Binding for the album fragment layout; nothing is bound, so the dirty flag is the only state.
 */
public class FragmentAlbumBindingImpl extends FragmentAlbumBinding  {

    // view ids mapped to their binding indices
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen views map to indices 1 to 17 in constructor order after the container; an id
        // added to the layout needs its own entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362522, 1);
        sViewsWithIds.put(2131362164, 2);
        sViewsWithIds.put(2131362523, 3);
        sViewsWithIds.put(2131362165, 4);
        sViewsWithIds.put(2131362331, 5);
        sViewsWithIds.put(2131362747, 6);
        sViewsWithIds.put(2131362015, 7);
        sViewsWithIds.put(2131362166, 8);
        sViewsWithIds.put(2131361949, 9);
        sViewsWithIds.put(2131362543, 10);
        sViewsWithIds.put(2131362544, 11);
        sViewsWithIds.put(2131362746, 12);
        sViewsWithIds.put(2131362161, 13);
        sViewsWithIds.put(2131362332, 14);
        sViewsWithIds.put(2131362750, 15);
        sViewsWithIds.put(2131362749, 16);
        sViewsWithIds.put(2131362748, 17);
    }

    public FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText etSearch, ImageView ivCreateAlbum, ImageView ivPublicSel, ImageView ivPrivacySel,
            ImageView ivSearch, LinearLayout llFilter, LinearLayout llSort, RelativeLayout rlPublic,
            RelativeLayout rlPrivacy, StkRecycleView rvPublic, StkRecycleView rvPrivacy, TextView tvNoData,
            TextView tvSort, TextView tvSortMode2, TextView tvSortMode1, TextView tvSortMode0) {
        super(bindingComponent, root, container, etSearch, ivCreateAlbum, ivPublicSel, ivPrivacySel, ivSearch,
                llFilter, llSort, rlPublic, rlPrivacy, rvPublic, rvPrivacy, tvNoData, tvSort, tvSortMode2,
                tvSortMode1, tvSortMode0);
    }

    @Override
    public final void invalidateAll() {
        // Writing 0x1L while holding the lock makes the pending state visible to
        // hasPendingBindings on any thread before requestRebind runs.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true whatever id or value is passed, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to zero is the whole rebind, since no expressions exist to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
