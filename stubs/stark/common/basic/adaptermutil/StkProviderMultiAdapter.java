// Stand-in for the stark framework's multi-type list adapter (not served by any registry): BRVAH's
// BaseProviderMultiAdapter whose items all go to the item provider registered for the data (the
// last one that is no StkSingleSpanProvider).
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int mDataViewType;

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (!(provider instanceof StkSingleSpanProvider)) {
            mDataViewType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return mDataViewType;
    }

    /** The items of the list. */
    public List<T> getValidData() {
        return getData();
    }
}
