/*
 * Adapter for MyAlbumBean2 items that registers a single-span provider given 168 and then a
 * TypedItemProvider of type 7.
 */
package flc.ast.adapter;

import flc.ast.bean.MyAlbumBean2;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyAlbumAdapter2 extends StkProviderMultiAdapter<MyAlbumBean2> {
    public MyAlbumAdapter2() {
        addItemProvider(new StkSingleSpanProvider<>(168));
        addItemProvider(new TypedItemProvider(7));
    }
}
