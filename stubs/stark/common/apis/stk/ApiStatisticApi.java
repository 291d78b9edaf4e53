// Stand-in for the stark framework's API-call statistics (statistics are not rebuilt): it records nothing.
package stark.common.apis.stk;

public class ApiStatisticApi {
    private static final ApiStatisticApi INSTANCE = new ApiStatisticApi();

    public static ApiStatisticApi instance() {
        return INSTANCE;
    }

    public void apiCall(Object owner, KeyType keyType, boolean success, int count, Object callback) {
    }
}
