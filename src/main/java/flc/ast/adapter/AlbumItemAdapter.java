/*
 * Multi-provider adapter for MyAlbumItemBean rows that registers a single-span provider given 118
 * and then a TypedItemProvider of type 0.
 */
package flc.ast.adapter;

import flc.ast.bean.MyAlbumItemBean;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumItemAdapter extends StkProviderMultiAdapter<MyAlbumItemBean> {
    public AlbumItemAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new TypedItemProvider(0));
    }
}
