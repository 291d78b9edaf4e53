/*
 * Exposes eleven views of one layout as public final fields of an abstract ViewDataBinding,
 * including an EditText, a TextStickerView, a StkRecycleView, a SeekBar and a MyFullScreen. The
 * protected constructor sets each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    /**
     * Here this field is named event1Container, while several other bindings call the same
     * StkEvent1Container field container or topBar. Code shared across screens cannot assume one
     * name.
     */
    public final StkEvent1Container event1Container;
    public final EditText etText;
    /**
     * Four ImageView fields follow, and their arguments share a type, so their order matters.
     */
    public final ImageView ivPlay;
    public final ImageView ivPreview;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final StkRecycleView rvColor;
    public final SeekBar sbProgress;
    public final TextView tvTime;
    public final TextStickerView stickerView;
    public final MyFullScreen videoView;

    protected ActivityVideoTextBinding(Object bindingComponent, View root, StkEvent1Container event1Container,
            EditText etText, ImageView ivPlay, ImageView ivPreview, ImageView ivBack, ImageView ivSave,
            StkRecycleView rvColor, SeekBar sbProgress, TextView tvTime, TextStickerView stickerView,
            MyFullScreen videoView) {
        // 0 local fields, so this binding watches no observable data.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.etText = etText;
        this.ivPlay = ivPlay;
        this.ivPreview = ivPreview;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.rvColor = rvColor;
        this.sbProgress = sbProgress;
        this.tvTime = tvTime;
        this.stickerView = stickerView;
        this.videoView = videoView;
    }
}
