/*
 * Closes an activity when a view is clicked. It casts the held activity to one of 28 classes
 * chosen by the type code, then calls finish. Codes 0 to 26 each map to one class, and any other
 * value maps to VideoUpendActivity.
 */
package app.ast.activity;

import android.view.View;

import flc.ast.BaseAc;

public final class FinishOnClickListener implements View.OnClickListener {
    // Selects which activity type the held activity is cast to before finishing it
    public final int type;
    /**
     * Stored as the common base type and narrowed in onClick.
     */
    public final BaseAc activity;

    /**
     * The type code must match the concrete class of activity, or the cast in onClick throws
     * ClassCastException. For example, type 4 requires a HomePictureActivity.
     */
    public FinishOnClickListener(BaseAc activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Every branch is a cast followed by finish. For example, code 0 needs an AddAlbumActivity, 20
     * a SelAlbumActivity and 26 a VideoTextActivity. The cast is only checked at click time, so a
     * wrong code goes unnoticed until the view is tapped.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((AddAlbumActivity) this.activity).finish();
                return;
            case 1:
                ((CreateAlbumActivity) this.activity).finish();
                return;
            case 2:
                ((EncryptAlbumActivity) this.activity).finish();
                return;
            case 3:
                ((HomeCollActivity) this.activity).finish();
                return;
            case 4:
                ((HomePictureActivity) this.activity).finish();
                return;
            case 5:
                ((HomeVideoActivity) this.activity).finish();
                return;
            case 6:
                ((LookPictureActivity) this.activity).finish();
                return;
            case 7:
                ((LookVideoActivity) this.activity).finish();
                return;
            case 8:
                ((MyAlbumActivity) this.activity).finish();
                return;
            case 9:
                ((PasswordActivity) this.activity).finish();
                return;
            case 10:
                ((PictureAdjustActivity) this.activity).finish();
                return;
            case 11:
                ((PictureCropActivity) this.activity).finish();
                return;
            case 12:
                ((PictureDrawActivity) this.activity).finish();
                return;
            case 13:
                ((PictureFilterActivity) this.activity).finish();
                return;
            case 14:
                ((PicturePreActivity) this.activity).finish();
                return;
            case 15:
                ((PictureSplitActivity) this.activity).finish();
                return;
            case 16:
                ((PictureTextActivity) this.activity).finish();
                return;
            case 17:
                ((RecycleBinActivity) this.activity).finish();
                return;
            case 18:
                ((SearchAlbumActivity) this.activity).finish();
                return;
            case 19:
                ((SearchToolActivity) this.activity).finish();
                return;
            case 20:
                ((SelAlbumActivity) this.activity).finish();
                return;
            case 21:
                ((SettingsActivity) this.activity).finish();
                return;
            case 22:
                ((VideoCropActivity) this.activity).finish();
                return;
            case 23:
                ((VideoCutActivity) this.activity).finish();
                return;
            case 24:
                ((VideoSpeedActivity) this.activity).finish();
                return;
            case 25:
                ((VideoSplitActivity) this.activity).finish();
                return;
            case 26:
                ((VideoTextActivity) this.activity).finish();
                return;
            // Reached by 27 and also by any negative code or code above 27, so all of them require
            // a VideoUpendActivity.
            default:
                ((VideoUpendActivity) this.activity).finish();
                return;
        }
    }
}
