package com.valtaza.ve.audio;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The maker's extract-audio screen (not started by this app). hasReqRet: it was started for a
 * result, so the extracted audio is played for a result too.
 */
public abstract class VideoExtractAudioActivity extends BaseNoModelActivity<ViewDataBinding> {
    /**
     * False by default, meaning the screen was not started for a result.
     */
    public boolean hasReqRet;
}
