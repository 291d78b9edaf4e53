/*
 * Gives typed access to the editor layout's zoomable image view; a subclass passes in the root
 * view and that view through the protected constructor.
 */
package com.valtaza.imgedit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Binding of the maker's image editor screen: the zoomable picture.
 */
public abstract class ActivityIeImgEditBinding extends ViewDataBinding {
    public final ImageViewTouch imgViewTouch;

    protected ActivityIeImgEditBinding(Object bindingComponent, View root, ImageViewTouch imgViewTouch) {
        // Zero is the number of observable local fields handed to ViewDataBinding, so no field
        // listeners are set up.
        super(bindingComponent, root, 0);
        this.imgViewTouch = imgViewTouch;
    }
}
