/*
 * Click handler for PlayActivity whose action is fixed at construction: mode 0 has
 * orientationUtils resolve the orientation by click, and any other mode finishes the activity.
 */
package app.ast.activity;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener
{
    public final int mode;
    public final PlayActivity playActivity;

    public PlayClickListener(PlayActivity playActivity, int mode) {
        this.mode = mode;
        this.playActivity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                playActivity.orientationUtils.resolveByClick();
                return;
            default:
                playActivity.finish();
                return;
        }
    }
}
