// Stand-in for the stark framework's uri helper (not served by any registry): a content:// uri
// through the app's FileProvider (authority <package>.fileprovider) where the manifest declares
// one, else a file:// uri.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {
    public static Uri path2Uri(Context context, String path) {
        File file = new File(path);
        String authority = context.getPackageName() + ".fileprovider";
        if (context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }
}
