/*
 * Reacts to layout changes for one of two activities, chosen by type. Code 0 copies the video
 * view's current edges into VideoCropActivity's cut view and redraws it. Any other code resizes
 * VideoTextActivity's sticker layer to the new bounds reported for the view being laid out.
 */
package app.ast.activity;

import android.view.View;
import android.widget.RelativeLayout;

import flc.ast.BaseAc;
import flc.ast.utils.MyCutView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // Selects which activity type the held activity is
    public final int type;
    public final BaseAc activity;

    public LayoutChangeListener(BaseAc activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.type) {
            case 0:
                VideoCropActivity videoCropActivity = (VideoCropActivity) this.activity;
                MyCutView myCutView = videoCropActivity.mDataBinding.cutView;
                // Edges are read from the video view each time it lays out, so the cut view
                // follows it after every resize or move.
                float left = videoCropActivity.mDataBinding.videoView.getLeft();
                float top = videoCropActivity.mDataBinding.videoView.getTop();
                float right = videoCropActivity.mDataBinding.videoView.getRight() - videoCropActivity.mDataBinding.videoView.getWidth();
                float bottom = videoCropActivity.mDataBinding.videoView.getBottom() - videoCropActivity.mDataBinding.videoView.getHeight();
                myCutView.cutLeft = left;
                myCutView.cutTop = top;
                myCutView.cutRight = right;
                myCutView.cutBottom = bottom;
                // updateBounds runs only after all four fields are set, so it sees the new edges.
                // invalidate then requests a redraw.
                myCutView.updateBounds();
                myCutView.invalidate();
                return;
            default:
                // Keep the text layer the same size as the view that was laid out
                VideoTextActivity videoTextActivity = (VideoTextActivity) this.activity;
                // The cast assumes stickerView's layout params are RelativeLayout params, which
                // holds when it sits in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoTextActivity.mDataBinding.stickerView.getLayoutParams();
                // i to i4 are the new left, top, right and bottom. A view laid out from 0,0 to
                // 720,1280 gives the sticker layer 720 by 1280.
                layoutParams.width = i3 - i;
                layoutParams.height = i4 - i2;
                videoTextActivity.mDataBinding.stickerView.setLayoutParams(layoutParams);
                return;
        }
    }
}
