/*
 * Holds the binding for a layout with a ScrollClipVideoTrackView, four ImageViews, a SeekBar,
 * three TextViews and a MyFullScreen in an StkEvent1Container, and passes them to
 * ActivityVideoCutBinding. No data is bound; mDirtyFlags alone marks whether a rebind is pending.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings sets it back to 0, and
 * hasPendingBindings returns whether it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding {

    /**
     * Eleven ids map to indexes 1 through 11; R.id.videoCutTrackView takes the last index, 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.videoCutBack, 1);
        sViewsWithIds.put(R.id.videoCutSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.ivPreview, 7);
        sViewsWithIds.put(R.id.sbProgress, 8);
        sViewsWithIds.put(R.id.videoCutStartTimeText, 9);
        sViewsWithIds.put(R.id.videoCutEndTimeText, 10);
        sViewsWithIds.put(R.id.videoCutTrackView, 11);
    }

    /**
     * Here the track view comes before the container, and the call to super keeps that order.
     */
    public ActivityVideoCutBindingImpl(DataBindingComponent component, View view, ScrollClipVideoTrackView trackView,
            StkEvent1Container container, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, SeekBar bar, TextView textView1, TextView textView2, TextView textView3,
            MyFullScreen screen) {
        super(component, view, trackView, container, imageView1, imageView2, imageView3, imageView4, bar, textView1,
                textView2, textView3, screen);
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
            // The flag is checked under the same lock that invalidateAll and executeBindings use
            // for their writes.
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
        // False for every field change; no field listener affects mDirtyFlags.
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
