/*
 * Message-detail answer: the common envelope, with ReturnValue kept as an unparsed string.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models.message;

import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseModel;

/**
 * 消息详情返回 : ReturnValue 是接收(已读)时间 "yyyy-MM-dd HH:mm:ss"
 */
public class MessageState extends BaseModel {

    private String ReturnValue;

    public String getReturnValue() {
        return ReturnValue;
    }
}
