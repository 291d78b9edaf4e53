package listener;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyAlbumBean2;

import java.util.Comparator;

/**
 * Orders album folders by the sort mode the album screens pick: 0 content (most items first),
 * 1 date (newest first), 2 name.
 */
public class AlbumSortComparator implements Comparator<MyAlbumBean2> {
    private final int sort;

    public AlbumSortComparator(int sort) {
        this.sort = sort;
    }

    @Override
    public int compare(MyAlbumBean2 a, MyAlbumBean2 b) {
        switch (sort) {
            case 0:
                // Passing b first gives descending order; count reads the entry count that
                // getFileType stored in type.
                return Long.compare(count(b), count(a));
            case 1:
                // Passing b first reverses the natural order of the dates.
                return b.getDate().compareTo(a.getDate());
            default:
                // Any other mode sorts by file name, case ignored.
                return FileUtils.getFileName(a.getPath()).compareToIgnoreCase(FileUtils.getFileName(b.getPath()));
        }
    }

    private static long count(MyAlbumBean2 bean) {
        try {
            // A type that is not a number counts as 0, so that folder sorts last in mode 0.
            return Long.parseLong(bean.getType());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
