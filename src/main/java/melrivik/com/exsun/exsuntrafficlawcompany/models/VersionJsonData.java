/*
 * Version-check answer read by SystemSettingActivity.checkVersion, which treats a missing
 * ReturnValue as a failed check and shows Version and Content in a toast only when IsUpdate is
 * true.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models;

import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseModel;

/**
 * 版本检查返回 : IsUpdate 为 true 时有比所传版本更新的版本
 */
public class VersionJsonData extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private boolean IsUpdate;
        private String Version;
        private String Content;

        public boolean isIsUpdate() {
            return IsUpdate;
        }

        public String getVersion() {
            return Version;
        }

        public String getContent() {
            return Content;
        }
    }
}
