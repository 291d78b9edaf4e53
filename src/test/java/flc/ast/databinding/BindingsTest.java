/*
 * Checks that the app's data binding turns each layout id into the expected generated binding
 * class, and that every view field a binding holds is a live view of the inflated tree. LAYOUTS
 * pairs layout ids with classes, and the first test inflates each pair in turn. The second test
 * checks that DataBindingUtil refuses to bind a view whose tag belongs to a different layout.
 */
package flc.ast.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.xlalbumguide.lib.databinding.DialogXueliGuideBindingImpl;

import flc.ast.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    // layout as the code names it (numbered ones by the number it writes) -> the binding it must give
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_add_album, ActivityAddAlbumBindingImpl.class},
            {R.layout.activity_create_album, ActivityCreateAlbumBindingImpl.class},
            {R.layout.activity_encrypt_album, ActivityEncryptAlbumBindingImpl.class},
            {R.layout.activity_home_coll, ActivityHomeCollBindingImpl.class},
            {R.layout.activity_home_picture, ActivityHomePictureBindingImpl.class},
            {R.layout.activity_home_video, ActivityHomeVideoBindingImpl.class},
            {2131558455, ActivityLookPictureBindingImpl.class},
            {2131558456, ActivityLookVideoBindingImpl.class},
            {R.layout.activity_my_album, ActivityMyAlbumBindingImpl.class},
            {R.layout.activity_password, ActivityPasswordBindingImpl.class},
            {2131558462, ActivityPictureAdjustBindingImpl.class},
            {2131558463, ActivityPictureCropBindingImpl.class},
            {2131558464, ActivityPictureDrawBindingImpl.class},
            {2131558465, ActivityPictureFilterBindingImpl.class},
            {R.layout.activity_picture_pre, ActivityPicturePreBindingImpl.class},
            {R.layout.activity_picture_split, ActivityPictureSplitBindingImpl.class},
            {R.layout.activity_picture_text, ActivityPictureTextBindingImpl.class},
            {R.layout.activity_recycle_bin, ActivityRecycleBinBindingImpl.class},
            {R.layout.activity_search_album, ActivitySearchAlbumBindingImpl.class},
            {R.layout.activity_search_tool, ActivitySearchToolBindingImpl.class},
            {R.layout.activity_sel_album, ActivitySelAlbumBindingImpl.class},
            {R.layout.activity_video_crop, ActivityVideoCropBindingImpl.class},
            {R.layout.activity_video_cut, ActivityVideoCutBindingImpl.class},
            {R.layout.activity_video_speed, ActivityVideoSpeedBindingImpl.class},
            {R.layout.activity_video_split, ActivityVideoSplitBindingImpl.class},
            {R.layout.activity_video_text, ActivityVideoTextBindingImpl.class},
            {R.layout.activity_video_upend, ActivityVideoUpendBindingImpl.class},
            {2131558536, FragmentAlbumBindingImpl.class},
            {R.layout.fragment_tool, FragmentToolBindingImpl.class},
            {2131558523, DialogXueliGuideBindingImpl.class},
    };

    @Test
    public void everyLayoutBindsEachViewItsBindingHolds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Object[] entry : LAYOUTS) {
            // Inflated with no parent and not attached, so the binding's root is the layout's own
            // top view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) entry[0], null, false);
            String name = ((Class<?>) entry[1]).getSimpleName();
            // The exact class must match; a subclass or another binding fails.
            assertSame(name, entry[1], binding.getClass());
            // After inflation the root's tag holds the binding itself.
            assertSame(name, binding, binding.getRoot().getTag());
            // The view fields are declared on the class the Impl extends, so the Impl's own fields
            // are skipped.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                // Only instance fields of a View type are checked; static and non-view fields are
                // passed over.
                if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    // Looking up the field's id in the root must give the very same object, not a
                    // copy or another view with that id.
                    assertSame(name + "." + field.getName(), view, binding.getRoot().findViewById(view.getId()));
                }
            }
        }
    }

    @Test
    public void aViewWithAnotherLayoutsTagIsRefused() {
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        // A tag written for the password layout, placed on a bare view.
        view.setTag("layout/activity_password_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> DataBindingUtil.bind(view, R.layout.activity_recycle_bin));
        assertEquals("The tag for activity_recycle_bin is invalid. Received: layout/activity_password_0", e.getMessage());
    }
}
