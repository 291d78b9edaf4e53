// Stand-in for the stark framework's file helper (not served by any registry): new file paths
// under the app's root folder (PathUtils.getFilesPathExternalFirst(), where the app's lists look).
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    private static long lastName;

    /** A path not used yet: root + dir + "/" + a time-based name + suffix; makes the folder. */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        folder.mkdirs();
        synchronized (FileUtil.class) {
            File file;
            do {
                lastName = Math.max(lastName + 1, System.currentTimeMillis());
                file = new File(folder, lastName + suffix);
            } while (file.exists());
            return file.getAbsolutePath();
        }
    }
}
