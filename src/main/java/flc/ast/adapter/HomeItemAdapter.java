/*
 * Adapter for MyAlbumItemBean rows that registers a single-span provider given 118 and then a
 * TypedItemProvider of type 5.
 */
package flc.ast.adapter;

import flc.ast.bean.MyAlbumItemBean;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HomeItemAdapter extends StkProviderMultiAdapter<MyAlbumItemBean> {
    public HomeItemAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new TypedItemProvider(5));
    }
}
