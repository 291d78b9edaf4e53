/*
 * Passes its fourteen views straight to the parent and keeps one dirty flag guarded by the
 * instance lock, with no variables or observable fields to apply. invalidateAll raises the flag
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Binding for the video speed layout: the common player views plus the six speed choices.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {

    /**
     * Holds fourteen entries, one per view field, with indexes 1 to 14 and no gaps; index 0 is not
     * assigned. For example, R.id.videoSpeedIvBack maps to 1 and R.id.videoSpeedTvSpeed6 maps to
     * 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.videoSpeedIvBack, 1);
        sViewsWithIds.put(R.id.videoSpeedIvSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.ivPreview, 7);
        sViewsWithIds.put(R.id.sbProgress, 8);
        sViewsWithIds.put(R.id.videoSpeedTvSpeed1, 9);
        sViewsWithIds.put(R.id.videoSpeedTvSpeed2, 10);
        sViewsWithIds.put(R.id.videoSpeedTvSpeed3, 11);
        sViewsWithIds.put(R.id.videoSpeedTvSpeed4, 12);
        sViewsWithIds.put(R.id.videoSpeedTvSpeed5, 13);
        sViewsWithIds.put(R.id.videoSpeedTvSpeed6, 14);
    }

    public ActivityVideoSpeedBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            ImageView ivPlay, ImageView ivPreview, ImageView ivBack, ImageView ivSave, SeekBar sbProgress,
            TextView tvTime, TextView tvSpeed1, TextView tvSpeed2, TextView tvSpeed3, TextView tvSpeed4,
            TextView tvSpeed5, TextView tvSpeed6, MyFullScreen videoView) {
        // Arguments are forwarded in the order the parent declares them. Several share a type, so
        // reordering them would compile but rewire the fields.
        super(component, view, container, ivPlay, ivPreview, ivBack, ivSave, sbProgress, tvTime, tvSpeed1, tvSpeed2,
                tvSpeed3, tvSpeed4, tvSpeed5, tvSpeed6, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag value this class uses. With no expressions, it just makes
            // hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // This runs after the synchronized block, so the lock is not held during the rebind
        // request.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since this class has no variable fields.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
