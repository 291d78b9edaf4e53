/*
 * Implements an Android data binding that tracks one layout's views and binds no variables. A
 * static table maps view ids to slot indexes, and the constructor passes the found views to the
 * base binding. invalidateAll marks the binding dirty and requests a rebind. executeBindings
 * clears the mark without touching any view, and hasPendingBindings reports whether the mark is
 * set. All of this is guarded by the object's lock.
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

public class ActivityHomePictureBindingImpl extends ActivityHomePictureBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten slots, 1 to 10 with no gaps, and the container is slot 3. A new view id would take
        // 11.
        sViewsWithIds.put(R.id.homePictureIvBack, 1);
        sViewsWithIds.put(R.id.homePictureTvCancelEdit, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.homePictureRvAlbum, 4);
        sViewsWithIds.put(R.id.homePictureTvNoData, 5);
        sViewsWithIds.put(R.id.homePictureLlEditBar, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.tvCollect, 8);
        sViewsWithIds.put(R.id.tvEncrypt, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
    }

    /**
     * Arguments reach the base constructor in the same order. The two image views and the five
     * text views differ only by position, so swapping two of them would still compile.
     */
    public ActivityHomePictureBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, ImageView imageView1, ImageView imageView2, LinearLayout linearLayout,
            StkRecycleView recycleView, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5) {
        super(bindingComponent, root, event1Container, imageView1, imageView2, linearLayout, recycleView, textView1,
                textView2, textView3, textView4, textView5);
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
            // Any nonzero value counts as pending. With the flag at 1 after invalidateAll this
            // returns true; after executeBindings sets it to 0, it returns false.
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
