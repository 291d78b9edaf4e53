// Stand-in for the stark framework's work-file helper (not served by any registry): paths for the
// output of video editing, in a work folder under the app's root.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WorkPathUtil {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "mov", "webm", "avi");

    /** A new work path for a video made from the given one, with its extension or ".mp4". */
    public static String generateVideoFilePath(String srcPath) {
        String extension = FileUtils.getFileExtension(srcPath).toLowerCase(Locale.US);
        return FileUtil.generateFilePath("/work", "." + (VIDEO_EXTENSIONS.contains(extension) ? extension : "mp4"));
    }
}
