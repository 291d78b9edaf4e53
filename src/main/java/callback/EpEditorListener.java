/*
 * Each method casts the two held objects to the types its role needs. Clicks toggle and report a
 * picker cell's selection, editor results go to runners, and progress goes to a dialog.
 */
package callback;

import VideoHandle.OnEditorListener;

import android.view.View;

import androidx.annotation.NonNull;

import app.ast.activity.DelayedTaskRunnable;
import app.ast.activity.TextVideoExportRunner;
import app.ast.activity.VideoTextOverlayCallback;
import app.provider.AlbumProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumItemAdapter;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.R;

/**
 * Listener shared by two jobs; kind picks the job and what the two held objects are.
 * Kind 15: tap on a media picker cell (AlbumProvider, AlbumItemAdapter).
 * Kind 22: the text-over-video edit (VideoTextOverlayCallback, output path).
 */
public final class EpEditorListener implements OnEditorListener, OnItemClickListener {
    public final int kind;
    public final Object overlayCallback;
    public final Object outputPath;

    public EpEditorListener(int kind, Object overlayCallback, Object outputPath) {
        this.kind = kind;
        this.overlayCallback = overlayCallback;
        this.outputPath = outputPath;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AlbumAdapter albumAdapter = ((AlbumProvider) overlayCallback).albumAdapter;
        AlbumItemAdapter itemAdapter = (AlbumItemAdapter) outputPath;
        MyAlbumItemBean item = itemAdapter.getItem(position);
        boolean wasSelected = item.selected;
        if (albumAdapter.multiSelect) {
            // At the cap an unselected cell is ignored entirely, with no toggle and no callback.
            // For example, with maxSelect 3 and selectedCount 3 a fourth pick is blocked, but a
            // selected cell can still be cleared.
            if (!wasSelected && albumAdapter.selectedCount >= albumAdapter.maxSelect) {
                return;
            }
            item.selected = !wasSelected;
            itemAdapter.notifyItemChanged(position);
        }
        // Reports the state from before the tap. This also runs in single-select mode, where the
        // cell's own flag is left untouched.
        albumAdapter.selectCallback.updateSelection(item.getPath(), wasSelected);
    }

    @Override
    public void onSuccess() {
        new TextVideoExportRunner(this).run();
    }

    @Override
    public void onFailure() {
        new DelayedTaskRunnable(this, 6).run();
    }

    @Override
    public void onProgress(float progress) {
        VideoTextOverlayCallback callback = (VideoTextOverlayCallback) overlayCallback;
        // progress is a fraction: 0.456 becomes (int) 45.6 = 45, so the dialog shows the hint
        // followed by 45%.
        callback.activity.showDialog(callback.activity.getString(R.string.saving_hint) + (int) (progress * 100) + "%");
    }
}
