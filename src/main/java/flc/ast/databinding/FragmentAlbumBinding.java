/*
 * Holds seventeen views of one layout as public final fields of an abstract ViewDataBinding,
 * including an EditText, two StkRecycleView lists, two RelativeLayouts, two LinearLayouts and five
 * TextViews. The protected constructor assigns each field once, and the zero passed to the parent
 * means no observable fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final EditText etSearch;
    public final ImageView ivCreateAlbum;
    public final ImageView ivPublicSel;
    public final ImageView ivPrivacySel;
    public final ImageView ivSearch;
    public final LinearLayout llFilter;
    public final LinearLayout llSort;
    /**
     * rlPublic and rlPrivacy, like rvPublic and rvPrivacy, come in pairs of the same type, so
     * swapping either pair of arguments compiles but exchanges the two sections.
     */
    public final RelativeLayout rlPublic;
    public final RelativeLayout rlPrivacy;
    public final StkRecycleView rvPublic;
    public final StkRecycleView rvPrivacy;
    public final TextView tvNoData;
    public final TextView tvSort;
    /**
     * The sort mode fields are declared from 2 down to 0 and passed in that same descending order.
     * A caller that lists them in ascending order would silently swap tvSortMode2 and tvSortMode0.
     */
    public final TextView tvSortMode2;
    public final TextView tvSortMode1;
    public final TextView tvSortMode0;

    protected FragmentAlbumBinding(Object bindingComponent, View root, StkEvent1Container container, EditText etSearch,
            ImageView ivCreateAlbum, ImageView ivPublicSel, ImageView ivPrivacySel, ImageView ivSearch,
            LinearLayout llFilter, LinearLayout llSort, RelativeLayout rlPublic, RelativeLayout rlPrivacy,
            StkRecycleView rvPublic, StkRecycleView rvPrivacy, TextView tvNoData, TextView tvSort,
            TextView tvSortMode2, TextView tvSortMode1, TextView tvSortMode0) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.etSearch = etSearch;
        this.ivCreateAlbum = ivCreateAlbum;
        this.ivPublicSel = ivPublicSel;
        this.ivPrivacySel = ivPrivacySel;
        this.ivSearch = ivSearch;
        this.llFilter = llFilter;
        this.llSort = llSort;
        this.rlPublic = rlPublic;
        this.rlPrivacy = rlPrivacy;
        this.rvPublic = rvPublic;
        this.rvPrivacy = rvPrivacy;
        this.tvNoData = tvNoData;
        this.tvSort = tvSort;
        this.tvSortMode2 = tvSortMode2;
        this.tvSortMode1 = tvSortMode1;
        this.tvSortMode0 = tvSortMode0;
    }
}
