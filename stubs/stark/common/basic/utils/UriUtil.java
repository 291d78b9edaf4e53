// Stand-in for the stark framework's uri helper (not served by any registry): a content:// uri of
// the path through the app's FileProvider (authority flc.ast.fileprovider, res/xml/file_paths).
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {
    public static Uri path2Uri(Context context, String path) {
        return FileProvider.getUriForFile(context, "flc.ast.fileprovider", new File(path));
    }
}
