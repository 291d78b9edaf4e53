/*
 * Routes selection, item-toggle, video-processing and request callbacks to one of several
 * activities, picked by an integer type code fixed at construction. updateSelection keeps a capped
 * list of selected paths for AddAlbumActivity (type 0) or SelAlbumActivity (any other type), then
 * refreshes that screen's adapters and selection bar. onItemSelected adds or removes album items
 * in the list of one of five activities. The three video-processing methods cast the target to
 * VideoUpendActivity whatever the type, and onResult hands a bitmap to a delayed runnable. The
 * target must be of the class that the type and the called method expect, or the cast throws
 * ClassCastException.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import stark.common.basic.retrofit.IReqRetCallback;
import app.provider.OnItemSelectListener;
import helper.VideoProcessListener;

import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;

import flc.ast.R;

public final class ActivityCallbacks implements OnItemSelectListener, IReqRetCallback, VideoProcessListener {
    // Selects which activity type the held target is
    public final int type;
    /**
     * Held as Object and cast inside each method according to type.
     */
    public final Object target;

    public ActivityCallbacks(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * z tells whether str is already selected: true removes it, false adds it. After any change,
     * the list size is pushed to the grid adapter's selectedCount, the selected strip's adapter,
     * the strip's visibility and the count label, so all four stay in step with the list.
     */
    public final void updateSelection(String str, boolean z) {
        switch (this.type) {
            case 0:
                AddAlbumActivity addAlbumActivity = (AddAlbumActivity) this.target;
                if (z) {
                    AddAlbumActivity.getListShow(addAlbumActivity).remove(str);
                } else if (AddAlbumActivity.getListShow(addAlbumActivity).size() == 9) {
                    return;
                } else {
                    AddAlbumActivity.getListShow(addAlbumActivity).add(str);
                }
                AddAlbumActivity.getAlbumAdapter(addAlbumActivity).selectedCount = AddAlbumActivity.getListShow(addAlbumActivity).size();
                AddAlbumActivity.getSelAdapter(addAlbumActivity).setList(AddAlbumActivity.getListShow(addAlbumActivity));
                addAlbumActivity.mDataBinding.selectedLayout.setVisibility(AddAlbumActivity.getListShow(addAlbumActivity).size() > 0 ? View.VISIBLE : View.GONE);
                // The count is passed as a string into the format resource, so three selected
                // paths give "3".
                addAlbumActivity.mDataBinding.tvSelectedCount.setText(String.format(addAlbumActivity.getString(R.string.home_image_number), "" + AddAlbumActivity.getListShow(addAlbumActivity).size()));
                return;
            default:
                SelAlbumActivity selAlbumActivity = (SelAlbumActivity) this.target;
                // In multi-select mode, selections toggle with a cap of 2. Otherwise the picker is
                // single-select.
                if (SelAlbumActivity.getMore(selAlbumActivity)) {
                    if (z) {
                        SelAlbumActivity.getListShow(selAlbumActivity).remove(str);
                    } else if (SelAlbumActivity.getListShow(selAlbumActivity).size() == 2) {
                        return;
                    } else {
                        SelAlbumActivity.getListShow(selAlbumActivity).add(str);
                    }
                    SelAlbumActivity.getAlbumAdapter(selAlbumActivity).selectedCount = SelAlbumActivity.getListShow(selAlbumActivity).size();
                } else {
                    // Single-select ignores z. The list is rebuilt from scratch and every item in
                    // every album has its flag reset, so only items whose path equals str stay
                    // marked. Tapping the current pick again keeps it selected. str is added once
                    // per matching item, so a path found in two albums is added twice.
                    SelAlbumActivity.getListShow(selAlbumActivity).clear();
                    for (MyAlbumBean myAlbumBean : SelAlbumActivity.getAlbumAdapter(selAlbumActivity).getValidData()) {
                        for (MyAlbumItemBean myAlbumItemBean : myAlbumBean.items) {
                            if (myAlbumItemBean.getPath().equals(str)) {
                                SelAlbumActivity.getListShow(selAlbumActivity).add(str);
                                myAlbumItemBean.selected = true;
                            } else {
                                myAlbumItemBean.selected = false;
                            }
                        }
                    }
                    // Needed because the flags were changed directly on the beans. The
                    // multi-select branch only updates selectedCount.
                    SelAlbumActivity.getAlbumAdapter(selAlbumActivity).notifyDataSetChanged();
                }
                SelAlbumActivity.getSelAdapter(selAlbumActivity).setList(SelAlbumActivity.getListShow(selAlbumActivity));
                selAlbumActivity.mDataBinding.llAlbumSel.setVisibility(SelAlbumActivity.getListShow(selAlbumActivity).size() > 0 ? View.VISIBLE : View.GONE);
                // The label depends on the static isVideo flag and on the static kind: kind 10
                // picks a different video string and kind 5 a different picture string. Both are
                // filled with the current count.
                if (SelAlbumActivity.isVideo) {
                    selAlbumActivity.mDataBinding.tvAlbumSelCount.setText(String.format(selAlbumActivity.getString(SelAlbumActivity.kind == 10 ? R.string.tool_select_video2_text : R.string.tool_handle_video_text), "" + SelAlbumActivity.getListShow(selAlbumActivity).size()));
                    return;
                }
                selAlbumActivity.mDataBinding.tvAlbumSelCount.setText(String.format(selAlbumActivity.getString(SelAlbumActivity.kind == 5 ? R.string.tool_select_picture2_text : R.string.tool_handle_picture_text), "" + SelAlbumActivity.getListShow(selAlbumActivity).size()));
                return;
        }
    }

    /**
     * z true adds the item to the target's list and false removes it, with no cap or duplicate
     * check. Types 1 to 4 select HomeCollActivity, HomePictureActivity, HomeVideoActivity and
     * MyAlbumActivity, and any other value selects RecycleBinActivity.
     */
    @Override
    public final void onItemSelected(MyAlbumItemBean myAlbumItemBean, boolean z) {
        switch (this.type) {
            case 1:
                HomeCollActivity homeCollActivity = (HomeCollActivity) this.target;
                if (z) {
                    HomeCollActivity.getListShow(homeCollActivity).add(myAlbumItemBean);
                    return;
                } else {
                    HomeCollActivity.getListShow(homeCollActivity).remove(myAlbumItemBean);
                    return;
                }
            case 2:
                HomePictureActivity homePictureActivity = (HomePictureActivity) this.target;
                if (z) {
                    HomePictureActivity.getListShow(homePictureActivity).add(myAlbumItemBean);
                    return;
                } else {
                    HomePictureActivity.getListShow(homePictureActivity).remove(myAlbumItemBean);
                    return;
                }
            case 3:
                HomeVideoActivity homeVideoActivity = (HomeVideoActivity) this.target;
                if (z) {
                    HomeVideoActivity.getListShow(homeVideoActivity).add(myAlbumItemBean);
                    return;
                } else {
                    HomeVideoActivity.getListShow(homeVideoActivity).remove(myAlbumItemBean);
                    return;
                }
            case 4:
                MyAlbumActivity myAlbumActivity = (MyAlbumActivity) this.target;
                if (z) {
                    MyAlbumActivity.getListShow(myAlbumActivity).add(myAlbumItemBean);
                    return;
                } else {
                    MyAlbumActivity.getListShow(myAlbumActivity).remove(myAlbumItemBean);
                    return;
                }
            default:
                RecycleBinActivity recycleBinActivity = (RecycleBinActivity) this.target;
                if (z) {
                    RecycleBinActivity.getListShow(recycleBinActivity).add(myAlbumItemBean);
                    return;
                } else {
                    RecycleBinActivity.getListShow(recycleBinActivity).remove(myAlbumItemBean);
                    return;
                }
        }
    }

    /**
     * Hides the progress dialog, lets the activity handle the failed upend through
     * invokeUpendFailed, then shows a short failure toast.
     */
    @Override // video.VideoProcessListener
    public final void onFailure() {
        ((VideoUpendActivity) this.target).dismissDialog();
        VideoUpendActivity.invokeUpendFailed((VideoUpendActivity) this.target);
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.upend_fail);
    }

    @Override // video.VideoProcessListener
    public final void onProgress(int i) {
        // The dialog text is rebuilt on every report: progress 42 shows the upend_ing string
        // followed by "42%".
        VideoUpendActivity videoUpendActivity = (VideoUpendActivity) this.target;
        videoUpendActivity.showDialog(videoUpendActivity.getString(R.string.upend_ing) + i + "%");
    }

    /**
     * str is not used, and obj must be a Bitmap. new Handler() binds to the calling thread's
     * Looper, so this has to be called on a thread that has one. The runnable receives this
     * callback, the flag and the bitmap, and runs 1000 ms later.
     */
    @Override
    public final void onResult(boolean z, String str, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        new Handler().postDelayed(new PicturePreUpdateRunnable(this, z, bitmap), 1000L);
    }

    @Override // video.VideoProcessListener
    public final void onSuccess(String str) {
        VideoUpendActivity videoUpendActivity = (VideoUpendActivity) this.target;
        videoUpendActivity.dismissDialog();
        // The output path is written to the static field before invokeSetPlayer runs.
        VideoUpendActivity.videoPath = str;
        VideoUpendActivity.invokeSetPlayer(videoUpendActivity);
    }
}
