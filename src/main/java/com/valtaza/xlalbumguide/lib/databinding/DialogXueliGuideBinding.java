/*
 * Gives typed access to the dialog layout's close and content images; the implementation passes
 * the inflated root and both views through the protected constructor.
 */
package com.valtaza.xlalbumguide.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogXueliGuideBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final ImageView ivContent;

    protected DialogXueliGuideBinding(Object bindingComponent, View root, ImageView ivClose, ImageView ivContent) {
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.ivContent = ivContent;
    }
}
