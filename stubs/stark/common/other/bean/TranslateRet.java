// Stand-in for the stark framework's translation result (the translation server is not rebuilt).
package stark.common.other.bean;

public class TranslateRet {
    private String errCode;

    public String getErrCode() {
        return errCode;
    }
}
