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

/**
 * Binding for the picture-adjust screen; sixteen ids map to indexes 1 through 16 and no variables
 * are declared.
 */
public class ActivityPictureAdjustBindingImpl extends ActivityPictureAdjustBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362210, 1);
        sViewsWithIds.put(2131362215, 2);
        sViewsWithIds.put(2131361949, 3);
        sViewsWithIds.put(2131362211, 4);
        sViewsWithIds.put(2131362575, 5);
        sViewsWithIds.put(2131362576, 6);
        sViewsWithIds.put(2131362579, 7);
        sViewsWithIds.put(2131362348, 8);
        sViewsWithIds.put(2131362212, 9);
        sViewsWithIds.put(2131362847, 10);
        sViewsWithIds.put(2131362349, 11);
        sViewsWithIds.put(2131362213, 12);
        sViewsWithIds.put(2131362848, 13);
        sViewsWithIds.put(2131362350, 14);
        sViewsWithIds.put(2131362214, 15);
        sViewsWithIds.put(2131362849, 16);
    }

    /**
     * The RoundImageView sits between ImageViews, and three SeekBars and three LinearLayouts are
     * matched by position, so this order must follow the superclass exactly.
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
