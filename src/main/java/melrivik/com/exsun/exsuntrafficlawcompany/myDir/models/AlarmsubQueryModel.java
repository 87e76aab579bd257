/*
 * Alarm-record answer: ReturnValue wraps a list of rows, each giving the vehicle number, phone
 * number, alarm type, start time, duration, count, whether the alarm is over, its source, and POI.
 * Every field is read-only through its getter.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 报警记录返回 : IsOver 0 未结束 1 已结束, Src 0 设备 1 平台
 */
public class AlarmsubQueryModel extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {

            private String VehicleNo;
            private String PhoneNum;
            private String AlarmType;
            private String AlarmStartTime;
            /**
             * Times and durations arrive as strings and are kept as sent; nothing here parses
             * them.
             */
            private String ContinueTime;
            private int Count;
            /**
             * IsOver and Src are plain ints rather than enums, so a value outside the documented
             * codes passes through unchanged.
             */
            private int IsOver;
            private int Src;
            private String POI;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getAlarmType() {
                return AlarmType;
            }

            public String getAlarmStartTime() {
                return AlarmStartTime;
            }

            public String getContinueTime() {
                return ContinueTime;
            }

            public int getCount() {
                return Count;
            }

            public int getIsOver() {
                return IsOver;
            }

            public int getSrc() {
                return Src;
            }

            public String getPOI() {
                return POI;
            }
        }
    }
}
