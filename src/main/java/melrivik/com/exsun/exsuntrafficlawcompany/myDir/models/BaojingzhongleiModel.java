/*
 * Answer listing alarm types for subscription; each entry has an id, a name and the subscribed
 * flag Is.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 报警类型及订阅返回 : Is 为已订阅
 */
public class BaojingzhongleiModel extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private List<AlarmTypesBean> AlarmTypes;

        public List<AlarmTypesBean> getAlarmTypes() {
            return AlarmTypes;
        }

        public static class AlarmTypesBean {

            private int Id;
            private String Name;
            private boolean Is;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public boolean isIs() {
                return Is;
            }

            /**
             * The only setter among the answer models here: Is can be changed on a parsed entry,
             * while Id and Name stay read-only.
             */
            public void setIs(boolean Is) {
                this.Is = Is;
            }
        }
    }
}
