package proxycache;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks cache files by name; kind 1 keeps the files named with the "cdu_" prefix.
 */
public final class CacheFileFilter implements FilenameFilter {
    public final int kind;

    public CacheFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            case 1:
                // The prefix match is case-sensitive.
                return name.startsWith("cdu_");
            default:
                // Any other kind accepts every name.
                return true;
        }
    }
}
