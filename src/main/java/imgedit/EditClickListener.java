/*
 * Click handler for the image edit screen that routes by its action value: 0 goes back as if the
 * back key were pressed, and any other value applies the current edit.
 */
package imgedit;

import android.view.View;

import com.valtaza.imgedit.ImgEditActivity;

public final class EditClickListener implements View.OnClickListener {
    public final int action;
    public final ImgEditActivity activity;

    public EditClickListener(ImgEditActivity imgEditActivity, int action) {
        this.action = action;
        this.activity = imgEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.clickApply();
                return;
        }
    }
}
