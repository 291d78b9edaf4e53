// Stand-in for the stark framework's span provider (not served by any registry). Every adapter of
// the app registers one ahead of its data provider, with an item size; no item of the app's lists
// is of its view type, so it never binds a row.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    private static final int VIEW_TYPE = -1;

    public StkSingleSpanProvider(int size) {
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
