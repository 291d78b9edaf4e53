/*
 * Implements an Android data binding that holds one layout's views and binds no variables. A
 * static table maps view ids to slot indexes, and the constructor passes the views, including a
 * full-screen view, to the base binding. invalidateAll marks the binding dirty and requests a
 * rebind. hasPendingBindings reports the mark, and executeBindings clears it without updating any
 * view, always under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityLookVideoBindingImpl extends ActivityLookVideoBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten slots, 1 to 10 without gaps, so a new view id takes 11.
        sViewsWithIds.put(R.id.lookVideoIvBack, 1);
        sViewsWithIds.put(R.id.lookVideoIvCollect, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.ivPreview, 7);
        sViewsWithIds.put(R.id.sbProgress, 8);
        sViewsWithIds.put(R.id.lookVideoTvShare, 9);
        sViewsWithIds.put(R.id.lookVideoTvDelete, 10);
    }

    /**
     * Four image views and three text views arrive by position only, and the full-screen view
     * comes last, matching the base constructor's order.
     */
    public ActivityLookVideoBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, SeekBar seekBar, TextView textView1, TextView textView2, TextView textView3,
            MyFullScreen fullScreen) {
        super(bindingComponent, root, event1Container, imageView1, imageView2, imageView3, imageView4, seekBar,
                textView1, textView2, textView3, fullScreen);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The write is held under the lock, so hasPendingBindings on another thread never
                // reads a partly written long.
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
