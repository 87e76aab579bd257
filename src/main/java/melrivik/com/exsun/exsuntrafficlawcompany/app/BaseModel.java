package melrivik.com.exsun.exsuntrafficlawcompany.app;

import java.io.Serializable;

/**
 * 接口返回的公共外壳 : IsSuccess, Msg, ReturnCode (ReturnValue 由子类声明)
 */
public class BaseModel implements Serializable {

    private boolean IsSuccess;
    private String Msg;
    private String ReturnCode;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMsg() {
        return Msg;
    }

    public String getReturnCode() {
        return ReturnCode;
    }
}
