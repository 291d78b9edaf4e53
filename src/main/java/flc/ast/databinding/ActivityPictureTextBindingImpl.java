/*
 * Holds the binding for a layout with an EditText, a TextStickerView, a RelativeLayout, an
 * StkRecycleView, two ImageViews and a RoundImageView, and hands each to
 * ActivityPictureTextBinding. Its only state is the mDirtyFlags value. invalidateAll sets it to 1
 * and calls requestRebind, executeBindings returns it to 0, and hasPendingBindings reports whether
 * it is nonzero. Nothing in this class reads or writes view properties.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.TextStickerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityPictureTextBindingImpl extends ActivityPictureTextBinding {

    /**
     * Eight ids map to indexes 1 through 8; R.id.stickerView is index 6 and R.id.rvColor is index
     * 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.pictureTextIvBack, 1);
        sViewsWithIds.put(R.id.tvSaveText, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.pictureTextFlImage, 4);
        sViewsWithIds.put(R.id.pictureTextIvShareText, 5);
        sViewsWithIds.put(R.id.stickerView, 6);
        sViewsWithIds.put(R.id.pictureTextTvText, 7);
        sViewsWithIds.put(R.id.rvColor, 8);
    }

    public ActivityPictureTextBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            EditText text, ImageView imageView1, RoundImageView roundImageView, ImageView imageView2,
            RelativeLayout layout, StkRecycleView recycleView, TextStickerView textStickerView) {
        super(component, view, container, text, imageView1, roundImageView, imageView2, layout, recycleView,
                textStickerView);
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind, so hasPendingBindings already returns true by the
        // time the rebind is requested.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is ignored and returns false, leaving mDirtyFlags untouched.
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
