/*
 * Exposes ten views of one layout as public final fields of an abstract ViewDataBinding. They
 * include a MyFullScreen, a MyCutView, a SeekBar, a TextView, a StkRecycleView and four
 * ImageViews. Each field is set once by the protected constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyCutView;
import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoCropBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    /**
     * back, save, playPause and openPlayer share the type ImageView, so swapping their constructor
     * arguments compiles but rewires them.
     */
    public final ImageView back;
    public final ImageView save;
    public final ImageView playPause;
    public final ImageView openPlayer;
    public final MyCutView cutView;
    public final StkRecycleView ratioList;
    public final SeekBar sbProgress;
    public final TextView tvTime;
    public final MyFullScreen videoView;

    protected ActivityVideoCropBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView back, ImageView save, ImageView playPause, ImageView openPlayer, MyCutView cutView,
            StkRecycleView ratioList, SeekBar sbProgress, TextView tvTime, MyFullScreen videoView) {
        // 0 local fields, so no observable data is watched.
        super(bindingComponent, root, 0);
        this.container = container;
        this.back = back;
        this.save = save;
        this.playPause = playPause;
        this.openPlayer = openPlayer;
        this.cutView = cutView;
        this.ratioList = ratioList;
        this.sbProgress = sbProgress;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
