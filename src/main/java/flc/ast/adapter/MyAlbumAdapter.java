/*
 * Adapter for MyAlbumBean2 items that registers a single-span provider given 205 and then a
 * TypedItemProvider of type 6.
 */
package flc.ast.adapter;

import flc.ast.bean.MyAlbumBean2;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyAlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean2> {
    public MyAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(205));
        addItemProvider(new TypedItemProvider(6));
    }
}
