/*
 * Creates an album folder on a background thread and reports the outcome on the activity.
 * doBackground emits true only when the folder did not exist and mkdirs succeeded. accept then
 * shows the success or failure toast and finishes the screen only on success.
 */
package app.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public final class CreateFolderCallback implements RxUtil.Callback {
    public final CreateAlbumActivity activity;
    public final String folderPath;

    public CreateFolderCallback(CreateAlbumActivity createAlbumActivity, String str) {
        this.activity = createAlbumActivity;
        this.folderPath = str;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        CreateAlbumActivity createAlbumActivity = this.activity;
        com.blankj.utilcode.util.ToastUtils.showShort(createAlbumActivity.getString(booleanValue ? R.string.create_album_success : R.string.create_album_fail));
        if (bool.booleanValue()) {
            createAlbumActivity.finish();
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        File file = new File(this.folderPath);
        try {
            // A folder that already exists counts as failure, so a name already in use leaves the
            // screen open with the failure toast.
            if (file.exists()) {
                observableEmitter.onNext(Boolean.FALSE);
            } else {
                observableEmitter.onNext(Boolean.valueOf(file.mkdirs()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            observableEmitter.onNext(Boolean.FALSE);
        }
    }
}
