// Stand-in for the stark framework's app-switch bean (not served by any registry): the switch
// value, non-zero for on.
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    public int value;
}
