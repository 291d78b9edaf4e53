/*
 * Maps the guide dialog's layout tag string to its layout id for DataBinderMapperImpl.getLayoutId.
 */
package com.valtaza.xlalbumguide.lib;

import java.util.HashMap;

public abstract class LayoutIds {

    public static final HashMap IDS;

    static {
        HashMap hashMap = new HashMap(1);
        IDS = hashMap;
        hashMap.put("layout/dialog_xueli_guide_0", Integer.valueOf(2131558523));
    }
}
