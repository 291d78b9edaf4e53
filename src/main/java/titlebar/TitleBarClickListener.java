package titlebar;

import android.view.View;

/**
 * Clicks on a title bar's left button, title and right button.
 */
public interface TitleBarClickListener {
    /**
     * All three must be implemented, since there are no default methods.
     */
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
