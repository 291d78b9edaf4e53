// Stand-in for the stark framework's uri helper (not served by any registry): a file:// uri of the
// path (the app declares no FileProvider to hand out content:// uris through).
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtil {
    public static Uri path2Uri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
