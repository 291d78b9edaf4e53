// Stand-in for the stark framework's bean base (not served by any registry); the code uses none
// of its members.
package stark.common.basic.bean;

public class SelBean {
}
