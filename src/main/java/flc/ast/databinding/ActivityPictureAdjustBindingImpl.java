/*
 * Implements an Android data binding that keeps the views of one layout and binds no variables. A
 * static table maps view ids to slot indexes, and the constructor forwards the image views,
 * layouts, seek bars and text views to the base binding. invalidateAll sets a dirty flag and
 * requests a rebind, hasPendingBindings tests it, and executeBindings clears it without writing to
 * any view. Each flag access holds the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityPictureAdjustBindingImpl extends ActivityPictureAdjustBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sixteen slots, 1 to 16. The three trailing groups (8-10, 11-13, 14-16) each list a
        // layout id, then an image id, then a text id, in that order.
        sViewsWithIds.put(R.id.pictureAdjustIvBack, 1);
        sViewsWithIds.put(R.id.pictureAdjustIvSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.pictureAdjustIvImage, 4);
        sViewsWithIds.put(R.id.pictureAdjustSbBrightness, 5);
        sViewsWithIds.put(R.id.pictureAdjustSbContrast, 6);
        sViewsWithIds.put(R.id.pictureAdjustSbSaturation, 7);
        sViewsWithIds.put(R.id.pictureAdjustLlBrightness, 8);
        sViewsWithIds.put(R.id.pictureAdjustIvBrightness, 9);
        sViewsWithIds.put(R.id.pictureAdjustTvBrightness, 10);
        sViewsWithIds.put(R.id.pictureAdjustLlContrast, 11);
        sViewsWithIds.put(R.id.pictureAdjustIvContrast, 12);
        sViewsWithIds.put(R.id.pictureAdjustTvContrast, 13);
        sViewsWithIds.put(R.id.pictureAdjustLlSaturation, 14);
        sViewsWithIds.put(R.id.pictureAdjustIvSaturation, 15);
        sViewsWithIds.put(R.id.pictureAdjustTvSaturation, 16);
    }

    /**
     * The rounded image view comes second, between the first and second plain image views, and the
     * three seek bars follow in a row. The base constructor takes them in exactly this order, and
     * same-typed views differ only by position.
     */
    public ActivityPictureAdjustBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, ImageView imageView1, RoundImageView roundImageView,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, SeekBar seekBar1,
            SeekBar seekBar2, SeekBar seekBar3, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, event1Container, imageView1, roundImageView, imageView2, imageView3, imageView4,
                imageView5, linearLayout1, linearLayout2, linearLayout3, seekBar1, seekBar2, seekBar3, textView1,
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
        // No value is stored; any id is accepted and reported as set.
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
            // Only the flag changes, from 1 to 0; no view is written.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
