/*
 * Holds the binding for a layout of three ImageViews and two TextViews inside an
 * StkEvent1Container, and forwards them to ActivityPicturePreBinding in the order received.
 * mDirtyFlags is its only state. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings returns true while it is nonzero. No view property is written
 * by this class.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityPicturePreBindingImpl extends ActivityPicturePreBinding {

    /**
     * Six ids map to indexes 1 through 6, with R.id.container at index 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.picturePreIvBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.picturePreIvOriginalImg, 3);
        sViewsWithIds.put(R.id.picturePreIvPrettyImg, 4);
        sViewsWithIds.put(R.id.picturePreIvSave, 5);
        sViewsWithIds.put(R.id.tvClickOriginal, 6);
    }

    public ActivityPicturePreBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, TextView textView1,
            TextView textView2) {
        super(component, view, container, imageView1, imageView2, imageView3, textView1, textView2);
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
        // The result is true for every id, and the argument is neither stored nor applied.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false for every field change and leaves mDirtyFlags as it is.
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
