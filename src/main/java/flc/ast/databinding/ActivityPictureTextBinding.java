/*
 * Exposes eight views of one layout, among them an EditText, a TextStickerView and a
 * StkRecycleView, as public final fields of an abstract ViewDataBinding. The protected constructor
 * sets each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.TextStickerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPictureTextBinding extends ViewDataBinding {
    public final StkEvent1Container topBar;
    public final EditText tvText;
    public final ImageView ivBack;
    public final RoundImageView ivShareText;
    /**
     * tvSaveText is an ImageView and ivShareText is a RoundImageView, so the name prefixes do not
     * give the widget types.
     */
    public final ImageView tvSaveText;
    public final RelativeLayout flImage;
    public final StkRecycleView rvColor;
    public final TextStickerView textView;

    protected ActivityPictureTextBinding(Object bindingComponent, View root, StkEvent1Container topBar,
            EditText tvText, ImageView ivBack, RoundImageView ivShareText, ImageView tvSaveText,
            RelativeLayout flImage, StkRecycleView rvColor, TextStickerView textView) {
        // Zero local fields means this binding watches no observable data.
        super(bindingComponent, root, 0);
        this.topBar = topBar;
        this.tvText = tvText;
        this.ivBack = ivBack;
        this.ivShareText = ivShareText;
        this.tvSaveText = tvSaveText;
        this.flImage = flImage;
        this.rvColor = rvColor;
        // textView holds the TextStickerView, not a TextView, so its name alone does not tell the
        // type.
        this.textView = textView;
    }
}
