package flc.ast.adapter;

import flc.ast.bean.MyFilterBean;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Filter list adapter: registers a span provider followed by the provider for type 4.
 */
public class FilterAdapter extends StkProviderMultiAdapter<MyFilterBean> {
    /**
     * Each bean is drawn by whichever registered provider matches its item type.
     */
    public FilterAdapter() {
        // The span provider is registered first, then the type 4 provider.
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new TypedItemProvider(4));
    }
}
