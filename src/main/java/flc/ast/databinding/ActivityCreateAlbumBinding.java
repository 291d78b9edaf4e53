/*
 * Holds final references to one layout's views: two event containers, a text input, an image view
 * and a text view. The subclass constructor sets them once, and no data is observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityCreateAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final EditText etAlbumName;
    public final ImageView back;
    public final TextView confirm;

    /**
     * Arguments are matched by position only, so the order here must stay in step with the
     * subclass that passes the inflated views.
     */
    protected ActivityCreateAlbumBinding(Object bindingComponent, View root, StkEvent1Container event1Container,
            StkEvent5Container event5Container, EditText etAlbumName, ImageView back, TextView confirm) {
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.etAlbumName = etAlbumName;
        this.back = back;
        this.confirm = confirm;
    }
}
