/*
 * Starts TextVideoExportCallback as an RxUtil task when run, giving it the EpEditorListener that
 * carries the overlay callback and output path.
 */
package app.ast.activity;

import callback.EpEditorListener;

import stark.common.basic.utils.RxUtil;

public final class TextVideoExportRunner implements Runnable {
    public final EpEditorListener parent;

    public TextVideoExportRunner(EpEditorListener epEditorListener) {
        parent = epEditorListener;
    }

    @Override
    public final void run() {
        RxUtil.create(new TextVideoExportCallback(this));
    }
}
