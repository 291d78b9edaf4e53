// Stand-in for the vivo device-id (OAID) SDK's statistics (not served by any registry): the
// counters of id requests, which nothing here counts, and the helper whose context reports them.
package vivo;

import com.blankj.utilcode.util.Utils;

import common.NetworkChecker;

public class VivoIdInfo {
    public static int oaidSuccessCount, oaidFailureCount, oaidLimitedCount, oaidEmptyCount;
    public static int vaidSuccessCount, vaidFailureCount, vaidLimitedCount, vaidEmptyCount;
    public static int aaidSuccessCount, aaidFailureCount, aaidLimitedCount, aaidEmptyCount;
    public static final NetworkChecker dbHelper = new NetworkChecker();

    static {
        dbHelper.context = Utils.getApp();
    }

    /** "success,failure,limited,empty" */
    public static String formatStat(VivoIdInfo info, int success, int failure, int limited, int empty) {
        return success + "," + failure + "," + limited + "," + empty;
    }
}
