/*
 * Completes the text overlay export. It reaches the overlay callback and the output path through
 * the runner's EpEditorListener and copies the rendered video from private to public storage. It
 * then closes the dialog, shows the saved toast and opens HomeActivity.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public final class TextVideoExportCallback implements RxUtil.Callback {

    public final TextVideoExportRunner runner;

    public TextVideoExportCallback(TextVideoExportRunner textVideoExportRunner) {
        runner = textVideoExportRunner;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // overlayCallback has to be a VideoTextOverlayCallback and outputPath a String, or these
        // casts throw; the same path is also emitted.
        FileP2pUtil.copyPrivateVideoToPublic(((VideoTextOverlayCallback) runner.parent.overlayCallback).activity.mContext, (String) runner.parent.outputPath);
        observableEmitter.onNext((String) runner.parent.outputPath);
    }

    @Override
    public final void accept(Object it) {
        ((VideoTextOverlayCallback) runner.parent.overlayCallback).activity.dismissDialog();
        ToastUtils.showShort(R.string.save_hint_3);
        ((VideoTextOverlayCallback) runner.parent.overlayCallback).activity.startActivity(HomeActivity.class);
    }
}
