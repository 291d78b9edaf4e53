package flc.ast.adapter;

import flc.ast.bean.MyColorBean;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Colour palette adapter: registers a span provider followed by the provider for type 2.
 */
public class ColorAdapter extends StkProviderMultiAdapter<MyColorBean> {
    /**
     * Each bean is drawn by whichever registered provider matches its item type.
     */
    public ColorAdapter() {
        // The span provider is registered first, then the type 2 provider.
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new TypedItemProvider(2));
    }
}
