/*
 * Holds one response as plain mutable state: a success flag, a message, a return code and a list
 * of strings. Each value is stored and read through its own accessor with no checks or copying.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models;

import java.io.Serializable;
import java.util.List;

public class AllVehNumModel implements Serializable {

    /**
     * IsSuccess : true
     * Msg : string
     * ReturnValue : []
     * ReturnCode : string
     */

    private boolean IsSuccess;
    private String Msg;
    private List<String> ReturnValue;
    private String ReturnCode;

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setReturnValue(List<String> ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    /**
     * Returns the same list reference that was set, so edits made through it show up in this
     * model. It is null until setReturnValue is called.
     */
    public List<String> getReturnValue() {
        return ReturnValue;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public static class ReturnValue implements Serializable {
    }
}
