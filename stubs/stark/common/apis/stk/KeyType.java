// Stand-in for the stark framework's server key kinds (not served by any registry).
package stark.common.apis.stk;

public enum KeyType {
    BD_TRANSLATE
}
