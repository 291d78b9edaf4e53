package com.valtaza.picselect.fragment;

import androidx.fragment.app.Fragment;

/**
 * A tab of the maker's media-select screen (not shown by this app).
 */
public class SelectAllFragment extends Fragment {
}
