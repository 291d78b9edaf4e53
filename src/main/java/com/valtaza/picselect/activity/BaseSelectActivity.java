package com.valtaza.picselect.activity;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the maker's media-select screens (not started by this app): a loading dialog while the
 * media list loads.
 */
public abstract class BaseSelectActivity extends FragmentActivity {
    protected Dialog mLoadingDialog;

    public void dismissLoadingDialog() {
        // Null until a subclass makes the dialog. dismiss runs only while the dialog is showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
