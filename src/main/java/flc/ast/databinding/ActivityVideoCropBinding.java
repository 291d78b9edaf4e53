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
    public final ImageView back;
    public final ImageView save;
    public final ImageView playPause;
    public final ImageView openPlayer;
    public final MyCutView cutView;
    public final StkRecycleView ratioList;
    public final SeekBar progressBar;
    public final TextView timeText;
    public final MyFullScreen videoView;
    // the same views under the names other classes read them by
    public final ImageView ivPlay;
    public final SeekBar sbProgress;
    public final SeekBar seekBar;
    public final TextView tvTime;

    protected ActivityVideoCropBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView back, ImageView save, ImageView playPause, ImageView openPlayer, MyCutView cutView,
            StkRecycleView ratioList, SeekBar progressBar, TextView timeText, MyFullScreen videoView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.back = back;
        this.save = save;
        this.playPause = playPause;
        this.openPlayer = openPlayer;
        this.cutView = cutView;
        this.ratioList = ratioList;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.videoView = videoView;
        this.ivPlay = playPause;
        this.sbProgress = progressBar;
        this.seekBar = progressBar;
        this.tvTime = timeText;
    }
}
