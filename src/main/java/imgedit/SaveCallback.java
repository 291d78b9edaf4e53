/*
 * Runs the activity's doSave on a background thread. On the result side it dismisses the dialog,
 * shows a success or failure toast depending on whether a Uri came back, and closes the editor.
 */
package imgedit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SaveCallback implements RxUtil.Callback {
    public final ImgEditActivity activity;

    public SaveCallback(ImgEditActivity imgEditActivity) {
        this.activity = imgEditActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // doSave's return value is passed on unchanged; accept treats it as a Uri, with null
        // meaning the save failed.
        observableEmitter.onNext(this.activity.doSave());
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        ImgEditActivity imgEditActivity = this.activity;
        imgEditActivity.dismissDialog();
        Uri uri = (Uri) result;
        ToastUtils.showShort(uri != null ? R.string.tip_save_success : R.string.tip_save_fail);
        if (uri != null) {
            Intent intent = new Intent();
            // The saved Uri goes back to the caller under the key ret_uri.
            intent.putExtra("ret_uri", uri);
            // A RESULT_OK result with the saved Uri is set only on success; the activity
            // always finishes afterwards.
            imgEditActivity.setResult(Activity.RESULT_OK, intent);
        }
        imgEditActivity.finish();
    }
}
