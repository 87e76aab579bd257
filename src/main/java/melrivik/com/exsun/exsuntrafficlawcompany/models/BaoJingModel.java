/*
 * Adds a list of alarm entries to the fields BaseModel provides. Each entry pairs a type
 * identifier and a display name with a count, and the classes hold no logic beyond get and set.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models;

import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel;

public class BaoJingModel extends BaseModel{

    private List<ReturnValueBean> ReturnValue;

    public List<ReturnValueBean> getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(List<ReturnValueBean> ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    public static class ReturnValueBean {
        /**
         * TypeId : BlowoutAlarm
         * AlarmName : 爆胎报警
         * AlarmCount : 6
         */

        private String TypeId;
        private String AlarmName;
        /**
         * AlarmCount is a primitive int, so an entry whose count was never set reads as 0 rather
         * than null.
         */
        private int AlarmCount;

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String TypeId) {
            this.TypeId = TypeId;
        }

        public String getAlarmName() {
            return AlarmName;
        }

        public void setAlarmName(String AlarmName) {
            this.AlarmName = AlarmName;
        }

        public int getAlarmCount() {
            return AlarmCount;
        }

        public void setAlarmCount(int AlarmCount) {
            this.AlarmCount = AlarmCount;
        }
    }
}
