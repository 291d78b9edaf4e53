/*
 * Implements an Android data binding that keeps view references for one layout and binds no
 * variables. The static table assigns each view id a slot index, and the constructor forwards the
 * views to the base binding. invalidateAll sets the dirty flag and requests a rebind,
 * hasPendingBindings checks it, and executeBindings resets it without updating any view. The flag
 * is only touched while holding the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityEncryptAlbumBindingImpl extends ActivityEncryptAlbumBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Thirteen slots, 1 to 13 with no gaps, so a new id takes 14. A repeated id would
        // overwrite its earlier slot, since SparseIntArray keeps one value per key.
        sViewsWithIds.put(R.id.encryptAlbumBack, 1);
        sViewsWithIds.put(R.id.encryptAlbumCreate, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.encryptAlbumSearch, 4);
        sViewsWithIds.put(R.id.encryptAlbumEtSearch, 5);
        sViewsWithIds.put(R.id.encryptAlbumRvAlbum, 6);
        sViewsWithIds.put(R.id.encryptAlbumEmptyView, 7);
        sViewsWithIds.put(R.id.encryptAlbumSort, 8);
        sViewsWithIds.put(R.id.encryptAlbumTvSort, 9);
        sViewsWithIds.put(R.id.encryptAlbumSortLayout, 10);
        sViewsWithIds.put(R.id.encryptAlbumSortContent, 11);
        sViewsWithIds.put(R.id.encryptAlbumSortDate, 12);
        sViewsWithIds.put(R.id.encryptAlbumSortName, 13);
    }

    /**
     * Arguments pass straight through in order. The three image views, two linear layouts and five
     * text views are told apart only by position, so their order must match the base
     * constructor's.
     */
    public ActivityEncryptAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, EditText editText, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, LinearLayout linearLayout1, LinearLayout linearLayout2, StkRecycleView recycleView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, event1Container, editText, imageView1, imageView2, imageView3, linearLayout1,
                linearLayout2, recycleView, textView1, textView2, textView3, textView4, textView5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock, so a concurrent hasPendingBindings sees either
                // 0 or 1 and never a half-written long.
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
