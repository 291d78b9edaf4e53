/*
 * Implements an Android data binding for one layout with no variables, storing view references and
 * a dirty flag. A static table assigns each view id a slot index, and the constructor forwards
 * every view to the base binding. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reads it, and executeBindings resets it without writing to any view. The
 * object's lock guards each access to the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityMyAlbumBindingImpl extends ActivityMyAlbumBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fifteen slots, 1 to 15, with the container at slot 7. A new view id would take 16.
        sViewsWithIds.put(R.id.myAlbumIvCover, 1);
        sViewsWithIds.put(R.id.myAlbumIvBack, 2);
        sViewsWithIds.put(R.id.myAlbumTvTitle, 3);
        sViewsWithIds.put(R.id.ivEdit, 4);
        sViewsWithIds.put(R.id.myAlbumTvNoNum, 5);
        sViewsWithIds.put(R.id.myAlbumTvOkNum, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.myAlbumRvAlbum, 8);
        sViewsWithIds.put(R.id.myAlbumLayoutEmpty, 9);
        sViewsWithIds.put(R.id.ivAdd, 10);
        sViewsWithIds.put(R.id.myAlbumEditPanel, 11);
        sViewsWithIds.put(R.id.myAlbumTvShare, 12);
        sViewsWithIds.put(R.id.tvCollection, 13);
        sViewsWithIds.put(R.id.tvMove, 14);
        sViewsWithIds.put(R.id.myAlbumTvDelete, 15);
    }

    /**
     * Eight text views and three plain image views are told apart only by position, so this
     * argument order must match the base constructor's.
     */
    public ActivityMyAlbumBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, RoundImageView roundImageView,
            LinearLayout linearLayout, StkRecycleView recycleView, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8) {
        super(bindingComponent, root, event1Container, imageView1, imageView2, imageView3, roundImageView, linearLayout,
                recycleView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings return true until executeBindings runs and
                // writes 0.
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
            // Clearing the flag is the whole rebind. No view is written, so a rebind after
            // invalidateAll only moves the flag from 1 to 0.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
