/*
 * Exposes six views of one layout as public final fields of an abstract ViewDataBinding. The
 * protected constructor sets each field once and tracks no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPicturePreBinding extends ViewDataBinding {
    public final StkEvent1Container topBar;
    public final ImageView ivBack;
    public final ImageView ivOriginalImg;
    public final ImageView ivPrettyImg;
    public final TextView tvClickOriginal;
    /**
     * This field is typed TextView, not ImageView, so code using it gets TextView methods whatever
     * the prefix of its name suggests.
     */
    public final TextView ivSave;

    protected ActivityPicturePreBinding(Object bindingComponent, View root, StkEvent1Container topBar,
            ImageView ivBack, ImageView ivOriginalImg, ImageView ivPrettyImg, TextView tvClickOriginal,
            TextView ivSave) {
        super(bindingComponent, root, 0);
        this.topBar = topBar;
        this.ivBack = ivBack;
        this.ivOriginalImg = ivOriginalImg;
        this.ivPrettyImg = ivPrettyImg;
        this.tvClickOriginal = tvClickOriginal;
        this.ivSave = ivSave;
    }
}
