/*
 * Login answer: the common envelope plus ReturnValue, which LoginActivity stores into
 * GlobalUrl.TOKEN_CHANGE.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models;

import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseModel;

/**
 * 登录返回 : ReturnValue 是令牌 (token)
 */
public class UserJsonData extends BaseModel {

    private String ReturnValue;

    public String getReturnValue() {
        return ReturnValue;
    }
}
