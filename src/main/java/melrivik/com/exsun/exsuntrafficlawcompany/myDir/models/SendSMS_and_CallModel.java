/*
 * Reads a text send or call result; unlike the other responses shown, it does not extend
 * BaseModel.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

/**
 * 文本下发返回 : RetMsg 是给用户看的结果
 */
public class SendSMS_and_CallModel {

    private boolean IsSuccess;
    private String RetMsg;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getRetMsg() {
        return RetMsg;
    }
}
