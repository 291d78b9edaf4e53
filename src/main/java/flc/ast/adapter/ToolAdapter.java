/*
 * Adapter for MyToolBean items that registers a single-span provider given 90 and then a
 * TypedItemProvider of type 8.
 */
package flc.ast.adapter;

import flc.ast.bean.MyToolBean;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ToolAdapter extends StkProviderMultiAdapter<MyToolBean> {
    public ToolAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(90));
        addItemProvider(new TypedItemProvider(8));
    }
}
