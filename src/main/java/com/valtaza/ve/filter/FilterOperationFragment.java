package com.valtaza.ve.filter;

import androidx.fragment.app.Fragment;

import app.filter.FilterItem;

/**
 * The maker's video filter panel (not shown by this app); mSelFilterItem is the chosen filter.
 */
public class FilterOperationFragment extends Fragment {
    /**
     * Null until a filter is chosen.
     */
    public FilterItem mSelFilterItem;
}
