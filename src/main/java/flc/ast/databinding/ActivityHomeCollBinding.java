/*
 * Holds final references to one layout's views: an event container, two image views, a linear
 * layout, a recycler list and five text views. The subclass constructor fills them once, and the
 * base class gets a local field count of 0, so no data is observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeCollBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView llSetting1;
    public final LinearLayout llCollEdit;
    public final StkRecycleView rvColl;
    public final TextView ivCollDelete1;
    public final TextView ivCollDelete2;
    public final TextView ivCollMove;
    public final TextView tvNoData;
    public final TextView ivCollShare;

    /**
     * ivCollDelete1 through ivCollShare are five TextView parameters in a row. Only their position
     * decides which view lands in which field, so the order must match the caller's exactly.
     */
    protected ActivityHomeCollBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView llSetting1, LinearLayout llCollEdit, StkRecycleView rvColl,
            TextView ivCollDelete1, TextView ivCollDelete2, TextView ivCollMove, TextView tvNoData,
            TextView ivCollShare) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.llSetting1 = llSetting1;
        this.llCollEdit = llCollEdit;
        this.rvColl = rvColl;
        this.ivCollDelete1 = ivCollDelete1;
        this.ivCollDelete2 = ivCollDelete2;
        this.ivCollMove = ivCollMove;
        this.tvNoData = tvNoData;
        this.ivCollShare = ivCollShare;
    }
}
