/*
 * Holds the binding variable-name table that DataBinderMapperImpl.convertBrIdToString reads, with
 * id 0 mapped to "_all".
 */
package com.valtaza.xlalbumguide.lib;

import android.util.SparseArray;

public abstract class BrIds {

    public static final SparseArray KEYS;

    static {
        SparseArray sparseArray = new SparseArray(1);
        KEYS = sparseArray;
        sparseArray.put(0, "_all");
    }
}
