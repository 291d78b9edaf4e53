/*
 * Runs the face-beautify step for PicturePreActivity as an RxUtil callback. doBackground copies
 * the image at the static PicturePreActivity.imgPath to a new temporary PNG and emits that path.
 * accept receives the emitted path and passes it as a Uri to the vision API's facePretty call,
 * along with an ActivityCallbacks built from this task and the code 5.
 */
package app.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.apis.ApiManager;
import stark.common.apis.VisionAiApi;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class FacePrettyTask implements RxUtil.Callback {
    public final PicturePreActivity activity;

    public FacePrettyTask(PicturePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {

        // 先复制到临时文件，再交给美颜接口处理
        String path = FileUtil.generateFilePath("/myTemp", ".png");
        com.blankj.utilcode.util.FileUtils.copy(PicturePreActivity.imgPath, path);

        // This value is the obj that accept casts back to a String.
        observableEmitter.onNext(path);
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        VisionAiApi api = ApiManager.visionAiApi();
        PicturePreActivity activity = this.activity;
        api.facePretty(activity, UriUtil.path2Uri(activity.mContext, path), new ActivityCallbacks(this, 5));
    }

}
