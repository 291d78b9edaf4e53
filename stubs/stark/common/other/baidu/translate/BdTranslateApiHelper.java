// Stand-in for the stark framework's translation-key helper (the translation server is not
// rebuilt): it fetches no key.
package stark.common.other.baidu.translate;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.stk.KeyType;

public class BdTranslateApiHelper {
    public void getKeyInfo(LifecycleOwner owner, KeyType keyType, boolean refresh, Object callback) {
    }
}
