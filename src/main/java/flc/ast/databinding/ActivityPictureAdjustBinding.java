/*
 * Holds final references to one layout's views: an event container, five image views, a rounded
 * image view, and three linear layouts, seek bars and text views. For brightness, contrast and
 * saturation there is one ImageView, LinearLayout, SeekBar and TextView field each. The subclass
 * sets them once, and the base binding observes nothing.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPictureAdjustBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final RoundImageView ivImage;
    public final ImageView ivBrightness;
    public final ImageView ivContrast;
    public final ImageView ivSaturation;
    public final ImageView ivSave;
    public final LinearLayout llBrightness;
    public final LinearLayout llContrast;
    public final LinearLayout llSaturation;
    public final SeekBar sbBrightness;
    public final SeekBar sbContrast;
    public final SeekBar sbSaturation;
    public final TextView tvBrightness;
    public final TextView tvContrast;
    public final TextView tvSaturation;

    /**
     * Every trio is passed in the same brightness, contrast, saturation order. Mixing up that
     * order in one trio, for example the seek bars, would still compile but would tie a setting to
     * another setting's view.
     */
    protected ActivityPictureAdjustBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, RoundImageView ivImage, ImageView ivBrightness, ImageView ivContrast,
            ImageView ivSaturation, ImageView ivSave, LinearLayout llBrightness, LinearLayout llContrast,
            LinearLayout llSaturation, SeekBar sbBrightness, SeekBar sbContrast, SeekBar sbSaturation,
            TextView tvBrightness, TextView tvContrast, TextView tvSaturation) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivBrightness = ivBrightness;
        this.ivContrast = ivContrast;
        this.ivSaturation = ivSaturation;
        this.ivSave = ivSave;
        this.llBrightness = llBrightness;
        this.llContrast = llContrast;
        this.llSaturation = llSaturation;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbSaturation = sbSaturation;
        this.tvBrightness = tvBrightness;
        this.tvContrast = tvContrast;
        this.tvSaturation = tvSaturation;
    }
}
