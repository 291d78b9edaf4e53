/*
 * Holds the home layout's container, bar and three tab labels as final fields that the subclass
 * sets once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final LinearLayout llTab;
    public final TextView tvAlbum;
    public final TextView tvHome;
    public final TextView tvTool;

    /**
     * tvAlbum comes before tvHome in this parameter list. Passing the three TextViews in on-screen
     * order would swap those two without any compile error.
     */
    protected ActivityHomeBinding(Object bindingComponent, View root, FrameLayout flContainer, LinearLayout llTab,
            TextView tvAlbum, TextView tvHome, TextView tvTool) {
        super(bindingComponent, root, 0);
        this.flContainer = flContainer;
        this.llTab = llTab;
        this.tvAlbum = tvAlbum;
        this.tvHome = tvHome;
        this.tvTool = tvTool;
    }
}
