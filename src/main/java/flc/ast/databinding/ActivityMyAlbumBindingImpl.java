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

/**
 * Binding for the my-album screen; fifteen ids map to indexes 1 through 15 and the class declares
 * no variables.
 */
public class ActivityMyAlbumBindingImpl extends ActivityMyAlbumBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362202, 1);
        sViewsWithIds.put(2131362200, 2);
        sViewsWithIds.put(2131362834, 3);
        sViewsWithIds.put(2131362201, 4);
        sViewsWithIds.put(2131362831, 5);
        sViewsWithIds.put(2131362832, 6);
        sViewsWithIds.put(2131361949, 7);
        sViewsWithIds.put(2131362553, 8);
        sViewsWithIds.put(2131362830, 9);
        sViewsWithIds.put(2131362199, 10);
        sViewsWithIds.put(2131362340, 11);
        sViewsWithIds.put(2131362833, 12);
        sViewsWithIds.put(2131362825, 13);
        sViewsWithIds.put(2131362827, 14);
        sViewsWithIds.put(2131362826, 15);
    }

    /**
     * Eight TextViews and three ImageViews are matched only by position, so keep this order
     * identical to the superclass constructor.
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
