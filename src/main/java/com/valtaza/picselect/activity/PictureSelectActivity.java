package com.valtaza.picselect.activity;

/**
 * The maker's media-select screen (not started by this app). goPreview(tab, position) previews
 * item position of tab 0 (all media) or 1 (videos).
 */
public abstract class PictureSelectActivity extends BaseSelectActivity {
    /**
     * Subclasses open the preview. position indexes the list of the given tab.
     */
    public abstract void goPreview(int tab, int position);
}
