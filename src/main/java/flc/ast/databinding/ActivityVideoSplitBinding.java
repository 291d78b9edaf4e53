/*
 * Holds eleven views of one layout as public final fields of an abstract ViewDataBinding, among
 * them two RoundImageView covers, a SeekBar, a TextView and a MyFullScreen. The protected
 * constructor assigns each field once and tracks no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    /**
     * playPause, openPlayer, back, save and exchange are five ImageViews, so swapping any two
     * arguments compiles but rewires the fields.
     */
    public final ImageView playPause;
    public final ImageView openPlayer;
    public final ImageView back;
    /**
     * firstCover and secondCover share one type, so only their argument order decides which is
     * which.
     */
    public final RoundImageView firstCover;
    public final RoundImageView secondCover;
    public final ImageView save;
    public final ImageView exchange;
    public final SeekBar sbProgress;
    public final TextView tvTime;
    public final MyFullScreen videoView;

    protected ActivityVideoSplitBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView playPause, ImageView openPlayer, ImageView back, RoundImageView firstCover,
            RoundImageView secondCover, ImageView save, ImageView exchange, SeekBar sbProgress, TextView tvTime,
            MyFullScreen videoView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.playPause = playPause;
        this.openPlayer = openPlayer;
        this.back = back;
        this.firstCover = firstCover;
        this.secondCover = secondCover;
        this.save = save;
        this.exchange = exchange;
        this.sbProgress = sbProgress;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
