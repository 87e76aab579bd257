/*
 * Holds a user profile next to the BaseModel fields: one ReturnValueBean with identity, department
 * and count fields, a nested UserSetBean of per-user settings, and a list of code strings. Each
 * class is a mutable bean whose accessors store and return references as given, with no
 * validation. Both nested beans implement Serializable, so a UserSetBean held inside a
 * ReturnValueBean can be serialized along with it.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models;

import java.io.Serializable;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseModel;

public class SetRegIdInfoModel extends BaseModel {


    /**
     * IsSuccess : true
     * Msg : string
     * ReturnValue : {}
     * ReturnCode : string
     */

    private ReturnValueBean ReturnValue;


    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(ReturnValueBean ReturnValue) {
        this.ReturnValue = ReturnValue;
    }


    public static class ReturnValueBean implements Serializable {
        /**
         * UserId : 198
         * Sex : true
         * DepartmentName :
         * DepartmentId : 0
         * EnforceCount : 3
         * TimeInterval : 5
         * MyPersonAuthorityCode : []
         */

        private int UserId;
        private String Name;
        private String Username;
        private boolean Sex;
        private String UserPhone;
        private String DepartmentName;
        private int DepartmentId;
        private int EnforceCount;
        /**
         * UserSet is the only nested object among these fields, so unlike the primitives around
         * it, it stays null unless setUserSet is called.
         */
        private UserSetBean UserSet;
        private int TimeInterval;
        /**
         * The sample shows this as an empty list. The getter hands back the same list reference
         * that was set, so editing it changes this bean.
         */
        private List<String> MyPersonAuthorityCode;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public boolean isSex() {
            return Sex;
        }

        public void setSex(boolean Sex) {
            this.Sex = Sex;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String UserPhone) {
            this.UserPhone = UserPhone;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public int getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(int DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public int getEnforceCount() {
            return EnforceCount;
        }

        public void setEnforceCount(int EnforceCount) {
            this.EnforceCount = EnforceCount;
        }

        public UserSetBean getUserSet() {
            return UserSet;
        }

        public void setUserSet(UserSetBean UserSet) {
            this.UserSet = UserSet;
        }

        public int getTimeInterval() {
            return TimeInterval;
        }

        public void setTimeInterval(int TimeInterval) {
            this.TimeInterval = TimeInterval;
        }

        public List<String> getMyPersonAuthorityCode() {
            return MyPersonAuthorityCode;
        }

        public void setMyPersonAuthorityCode(List<String> MyPersonAuthorityCode) {
            this.MyPersonAuthorityCode = MyPersonAuthorityCode;
        }

        /**
         * Carries a UserId of its own, separate from the enclosing bean's UserId, and nothing here
         * checks that the two match. Parameters is held as one unparsed String.
         */
        public static class UserSetBean implements Serializable {
            /**
             * UserId : 1
             * AppType : passenger
             */

            private int UserId;
            private String Parameters;
            private String AppType;

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getParameters() {
                return Parameters;
            }

            public void setParameters(String Parameters) {
                this.Parameters = Parameters;
            }

            public String getAppType() {
                return AppType;
            }

            public void setAppType(String AppType) {
                this.AppType = AppType;
            }
        }
    }
}
