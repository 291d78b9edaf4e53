/*
 * Holds the binding for a layout of three CardViews and eleven ImageViews in an
 * StkEvent1Container, all forwarded to ActivityPictureSplitBinding. No expressions are evaluated;
 * the class tracks only whether a rebind is pending. invalidateAll stores 1 in mDirtyFlags and
 * requests a rebind, executeBindings stores 0, and hasPendingBindings compares the flag with 0,
 * all under this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityPictureSplitBindingImpl extends ActivityPictureSplitBinding {

    /**
     * Fifteen ids map to indexes 1 through 15, each to a different index; R.id.container is index
     * 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.pictureSplitIvBack, 1);
        sViewsWithIds.put(R.id.pictureSplitTvSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.pictureSplitIvSplitFrame1, 4);
        sViewsWithIds.put(R.id.pictureSplitIvImg1, 5);
        sViewsWithIds.put(R.id.pictureSplitIvImg2, 6);
        sViewsWithIds.put(R.id.pictureSplitIvSplitFrame2, 7);
        sViewsWithIds.put(R.id.pictureSplitIvImg3, 8);
        sViewsWithIds.put(R.id.pictureSplitIvImg4, 9);
        sViewsWithIds.put(R.id.pictureSplitIvSplitFrame3, 10);
        sViewsWithIds.put(R.id.pictureSplitIvImg5, 11);
        sViewsWithIds.put(R.id.pictureSplitIvImg6, 12);
        sViewsWithIds.put(R.id.ivSplit1, 13);
        sViewsWithIds.put(R.id.ivSplit2, 14);
        sViewsWithIds.put(R.id.ivSplit3, 15);
    }

    /**
     * The views are passed through position by position, so swapping two ImageView arguments would
     * swap which superclass field receives which view, with no compile error.
     */
    public ActivityPictureSplitBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            CardView cardView1, CardView cardView2, CardView cardView3, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            ImageView imageView11) {
        super(component, view, container, cardView1, cardView2, cardView3, imageView1, imageView2, imageView3,
                imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11);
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
        // Returns true for any variableId and does not keep the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Once this is 0, hasPendingBindings returns false until the flag is set again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
