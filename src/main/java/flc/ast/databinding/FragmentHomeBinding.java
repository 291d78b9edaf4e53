/*
 * Exposes eleven views of one layout as public final fields of an abstract ViewDataBinding: one
 * ImageView, one LinearLayout, a StkRecycleView and eight TextViews, with no StkEvent1Container,
 * unlike most bindings here. FragmentHomeBindingImpl is the concrete subclass that supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final ImageView ivEdit;
    public final LinearLayout llEditBar;
    public final StkRecycleView rvHome;
    /**
     * The eight TextView fields are declared and passed in alphabetical order, which differs from
     * the index order in the id map of FragmentHomeBindingImpl.
     */
    public final TextView tvColl;
    public final TextView tvCollect;
    public final TextView tvDelete;
    public final TextView tvNoData;
    public final TextView tvPicture;
    public final TextView tvPrivacy;
    public final TextView tvRecycle;
    public final TextView tvVideo;

    protected FragmentHomeBinding(Object bindingComponent, View root, ImageView ivEdit, LinearLayout llEditBar,
            StkRecycleView rvHome, TextView tvColl, TextView tvCollect, TextView tvDelete, TextView tvNoData,
            TextView tvPicture, TextView tvPrivacy, TextView tvRecycle, TextView tvVideo) {
        // 0 local fields, so nothing observable is watched.
        super(bindingComponent, root, 0);
        this.ivEdit = ivEdit;
        this.llEditBar = llEditBar;
        this.rvHome = rvHome;
        this.tvColl = tvColl;
        this.tvCollect = tvCollect;
        this.tvDelete = tvDelete;
        this.tvNoData = tvNoData;
        this.tvPicture = tvPicture;
        this.tvPrivacy = tvPrivacy;
        this.tvRecycle = tvRecycle;
        this.tvVideo = tvVideo;
    }
}
