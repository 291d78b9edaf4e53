package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ast.activity.HomeCollActivity;
import app.ast.activity.HomePictureActivity;
import app.ast.activity.HomeVideoActivity;
import app.ast.activity.MyAlbumActivity;

import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.HomeFragment;

/**
 * Reloads the list of the screen it was built for when its data-changed broadcast arrives. The kind
 * says what the host is: 0 the home tab, 3 the album tab, 6 the collection, 7 the picture list, 8 the
 * video list, 9 an album's contents.
 */
public final class DataReceiver extends BroadcastReceiver {
    public final Object host;
    public final int kind;

    /**
     * The host must be of the class its kind names, or the cast in onReceive throws
     * ClassCastException.
     */
    public DataReceiver(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any kind not listed, such as 1, 2, 4 or 5, falls through and the broadcast is ignored.
        switch (kind) {
            case 0:
                HomeFragment.reloadData((HomeFragment) host);
                break;
            case 3:
                AlbumFragment.refreshData((AlbumFragment) host);
                break;
            case 6:
                HomeCollActivity.reloadCollData((HomeCollActivity) host);
                break;
            case 7:
                HomePictureActivity.callGetAlbumData((HomePictureActivity) host);
                break;
            case 8:
                HomeVideoActivity.callGetAlbumData((HomeVideoActivity) host);
                break;
            case 9:
                MyAlbumActivity.invokeGetData((MyAlbumActivity) host);
                break;
        }
    }
}
