/*
 * Adapter over plain String items that registers a single-span provider given 70 and then a
 * TypedItemProvider of type 1.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumSelAdapter extends StkProviderMultiAdapter<String> {
    public AlbumSelAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new TypedItemProvider(1));
    }
}
