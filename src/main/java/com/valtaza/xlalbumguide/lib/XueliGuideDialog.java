/*
 * Shows one guide entry as an image dialog. setCurrentBean must come before initContentView runs,
 * since classifyBean is read there without a null check. An image tap dismisses and passes
 * sGuideBean's pkgOrUrl to the listener; the close button only dismisses.
 */
package com.valtaza.xlalbumguide.lib;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.valtaza.xlalbumguide.lib.databinding.DialogXueliGuideBinding;

import stark.common.basic.base.BaseEventDialog;

class XueliGuideDialog extends BaseEventDialog<DialogXueliGuideBinding> {

    private XueliGuideBean.ClassifyBean classifyBean;
    private GuideListener listener;
    public XueliGuideDialog(@NonNull Activity context) {
        super(context);
    }

    public void setCurrentBean(XueliGuideBean.ClassifyBean bean) {
        this.classifyBean = bean;
    }

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return 2131558523;
    }

    @Override
    public void initContentView(View contentView) {
        // forceShow true makes the close button visible; false hides it with GONE, so it takes no
        // space.
        if (classifyBean.isForceShow()) {
            mContentDataBinding.ivClose.setVisibility(View.VISIBLE);
        } else {
            mContentDataBinding.ivClose.setVisibility(View.GONE);
        }
        String[] urls = classifyBean.getUrls();
        if (urls != null && urls.length > 0) {
            // Only the first URL is loaded; extra entries are ignored.
            Glide.with(getContext()).load(urls[0]).into(mContentDataBinding.ivContent);
        } else {
            // Nothing to show, close shortly after opening
            ThreadUtils.runOnUiThreadDelayed(this::dismiss,500);
        }

        mContentDataBinding.ivClose.setOnClickListener((v)->dismiss());

        mContentDataBinding.ivContent.setOnClickListener(v -> {
            // Dismisses before notifying, so the listener's download or store launch starts with
            // the dialog already gone.
            dismiss();
            if (listener != null) listener.onGuideClick(XlAlbumGuider.sGuideBean.getPkgOrUrl());
        });
    }

}
