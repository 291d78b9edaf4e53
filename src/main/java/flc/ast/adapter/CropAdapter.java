/*
 * Adapter for MyCropBean items that registers a single-span provider given 90 and then a
 * TypedItemProvider of type 3.
 */
package flc.ast.adapter;

import flc.ast.bean.MyCropBean;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {
    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(90));
        addItemProvider(new TypedItemProvider(3));
    }
}
