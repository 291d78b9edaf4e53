/*
 * Holds fifteen views of one layout as public final fields of an abstract ViewDataBinding. They
 * are a top container, three CardView frames, three ivSplit images, six ivImg images, and back and
 * save images. The protected constructor assigns each field once and registers no observable
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPictureSplitBinding extends ViewDataBinding {
    public final StkEvent1Container topBar;
    /**
     * The frames are numbered 1 to 3 in argument order and all share the type CardView, so a
     * misordered argument compiles and silently swaps the frames.
     */
    public final CardView ivSplitFrame1;
    public final CardView ivSplitFrame2;
    public final CardView ivSplitFrame3;
    public final ImageView ivBack;
    public final ImageView ivSplit1;
    public final ImageView ivSplit2;
    public final ImageView ivSplit3;
    /**
     * This field is typed ImageView despite its prefix.
     */
    public final ImageView tvSave;
    /**
     * The six ivImg fields share one type, so only their order in the constructor call decides
     * which field gets which view.
     */
    public final ImageView ivImg1;
    public final ImageView ivImg2;
    public final ImageView ivImg3;
    public final ImageView ivImg4;
    public final ImageView ivImg5;
    public final ImageView ivImg6;

    protected ActivityPictureSplitBinding(Object bindingComponent, View root, StkEvent1Container topBar,
            CardView ivSplitFrame1, CardView ivSplitFrame2, CardView ivSplitFrame3, ImageView ivBack,
            ImageView ivSplit1, ImageView ivSplit2, ImageView ivSplit3, ImageView tvSave, ImageView ivImg1,
            ImageView ivImg2, ImageView ivImg3, ImageView ivImg4, ImageView ivImg5, ImageView ivImg6) {
        super(bindingComponent, root, 0);
        this.topBar = topBar;
        this.ivSplitFrame1 = ivSplitFrame1;
        this.ivSplitFrame2 = ivSplitFrame2;
        this.ivSplitFrame3 = ivSplitFrame3;
        this.ivBack = ivBack;
        this.ivSplit1 = ivSplit1;
        this.ivSplit2 = ivSplit2;
        this.ivSplit3 = ivSplit3;
        this.tvSave = tvSave;
        this.ivImg1 = ivImg1;
        this.ivImg2 = ivImg2;
        this.ivImg3 = ivImg3;
        this.ivImg4 = ivImg4;
        this.ivImg5 = ivImg5;
        this.ivImg6 = ivImg6;
    }
}
