/*
 * Holds the binding for a layout with five ImageViews, two RoundImageViews, a SeekBar, a TextView
 * and a MyFullScreen in an StkEvent1Container, and forwards them to ActivityVideoSplitBinding. The
 * class applies no values to its views. Its single piece of state is mDirtyFlags. invalidateAll
 * stores 1 and requests a rebind, executeBindings stores 0, and hasPendingBindings reports true
 * only while the flag is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding {

    /**
     * Eleven ids map to indexes 1 through 11, with R.id.container at 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.videoSplitBack, 1);
        sViewsWithIds.put(R.id.videoSplitSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.ivPreview, 7);
        sViewsWithIds.put(R.id.sbProgress, 8);
        sViewsWithIds.put(R.id.videoSplitFirstCover, 9);
        sViewsWithIds.put(R.id.videoSplitExchange, 10);
        sViewsWithIds.put(R.id.videoSplitSecondCover, 11);
    }

    /**
     * The two RoundImageView arguments have the same type, so their order decides which superclass
     * field receives which.
     */
    public ActivityVideoSplitBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, RoundImageView roundImageView1,
            RoundImageView roundImageView2, ImageView imageView4, ImageView imageView5, SeekBar bar,
            TextView textView, MyFullScreen screen) {
        super(component, view, container, imageView1, imageView2, imageView3, roundImageView1, roundImageView2,
                imageView4, imageView5, bar, textView, screen);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Example: a fresh invalidateAll leaves the flag at 0x1, so hasPendingBindings
                // returns true until executeBindings runs.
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
        // Reports every variable as set without keeping it.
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
