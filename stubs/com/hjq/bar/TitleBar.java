// Stand-in for the title bar library (com.hjq.bar, not served by any registry): a bar that holds
// its children and lays them out again when its own bounds change.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {
    /**
     * Makes no left, title or right views and reads no attributes, unlike the library's bar.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            post(this::requestLayout);
        }
    }
}
