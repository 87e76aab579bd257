/*
 * Violation-record answer: ReturnValue wraps a list of rows, each giving the vehicle number, phone
 * number, event type, region, address and event time.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 违法记录返回
 */
public class EnforceQueryModel extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * One row per record; every field is a string and is read-only through its getter.
         */
        public static class DataListBean {

            private String VehicleNo;
            private String PhoneNum;
            /**
             * EventTypeStr and StrEventTime are ready-made text as the server sent it; no code or
             * date is parsed here.
             */
            private String EventTypeStr;
            private String RegionName;
            private String EventAddr;
            private String StrEventTime;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getEventTypeStr() {
                return EventTypeStr;
            }

            public String getRegionName() {
                return RegionName;
            }

            public String getEventAddr() {
                return EventAddr;
            }

            public String getStrEventTime() {
                return StrEventTime;
            }
        }
    }
}
