package flc.ast;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityHomeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's binding mapper: builds each screen's binding from its inflated layout, after checking
 * the layout's root tag, the way the guide library's mapper does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray();

    static {
        LAYOUT_INDEXES.put(R.layout.activity_home, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int i) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = LAYOUT_INDEXES.get(layoutId);
        if (index <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Object[] b;
        ViewDataBinding binding;
        switch (index) {
            case 1:
                checkTag(tag, "activity_home");
                b = ViewDataBinding.mapBindings(component, view, 6, null, ActivityHomeBindingImpl.sViewsWithIds);
                ActivityHomeBindingImpl home = new ActivityHomeBindingImpl(component, view, (FrameLayout) b[1],
                        (LinearLayout) b[2], (TextView) b[4], (TextView) b[3], (TextView) b[5]);
                home.mDirtyFlags = -1L;
                binding = home;
                break;
            default:
                return null;
        }
        ((View) b[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    private static void checkTag(Object tag, String layout) {
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
