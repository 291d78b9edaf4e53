// Stand-in for the stark framework's permission helper (not served by any registry): asks the
// platform for the permissions through the screen in front (its ActivityResultRegistry) and calls
// back on grant, or at once when they are held already (under Robolectric: granted through
// ShadowApplication). "stark.permission.ACCESS_IMAGE_VIDEO" stands for the read permissions of
// pictures and videos of the running platform.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StkPermissionHelper {
    private static final AtomicInteger sRequests = new AtomicInteger();
    /** The permissions; null for the all-files access of API 30 and later. */
    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!"stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
                list.add(permission);
            } else if (Build.VERSION.SDK_INT >= 33) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return new StkPermissionHelper(list.toArray(new String[0]));
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            return new StkPermissionHelper(null);
        }
        return new StkPermissionHelper(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /** What the permissions are for, told to the user when they are refused. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (isGranted()) {
            onResult(true);
            return;
        }
        ComponentActivity activity = topActivity();
        if (activity == null) {
            onResult(false);
            return;
        }
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        String key = "stk_permission_" + sRequests.incrementAndGet();
        List<ActivityResultLauncher<?>> launcher = new ArrayList<>(1);
        if (mPermissions == null) {
            ActivityResultLauncher<Intent> settings = registry.register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher.get(0).unregister();
                        onResult(isGranted());
                    });
            launcher.add(settings);
            settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityResultLauncher<String[]> ask = registry.register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get(0).unregister();
                        onResult(isGranted());
                    });
            launcher.add(ask);
            ask.launch(mPermissions);
        }
    }

    private boolean isGranted() {
        Context context = Utils.getApp();
        if (mPermissions == null) {
            return isExternalStorageManager() || ContextCompat.checkSelfPermission(context,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The platform's all-files access; false where it cannot tell (no package for the uid under Robolectric). */
    private static boolean isExternalStorageManager() {
        try {
            return Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void onResult(boolean granted) {
        if (mCallback == null) {
            return;
        }
        if (granted) {
            mCallback.onGranted();
            return;
        }
        if (!TextUtils.isEmpty(mDesc)) {
            Toast.makeText(Utils.getApp(), mDesc, Toast.LENGTH_LONG).show();
        }
        mCallback.onDenied();
    }

    /** The resumed screen of the app, else the last one not finishing; null when there is none. */
    private static ComponentActivity topActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            ComponentActivity found = null;
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity instanceof ComponentActivity && !activity.isFinishing()) {
                    found = (ComponentActivity) activity;
                    if (!pausedField.getBoolean(record)) {
                        return found;
                    }
                }
            }
            return found;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
