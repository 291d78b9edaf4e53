package com.valtaza.ve.format;

import androidx.fragment.app.Fragment;

import stark.common.basic.media.video.VideoFormat;

/**
 * The maker's format-convert panel (not shown by this app): the format list and the chosen format.
 */
public abstract class FmtConvertOperationFragment extends Fragment {
    public VideoFormatAdapter mFormatAdapter;
    /**
     * Null until a format is chosen.
     */
    public VideoFormat mSelVideoFormat;

    /**
     * Shows format as the chosen one.
     */
    public abstract void updateSelFormatView(VideoFormat format);
}
