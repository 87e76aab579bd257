/*
 * Reads a repair information response: ReturnValue wraps a list of rows, each row a vehicle with
 * its contact numbers, repair date and repair state.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 维修信息列表返回
 */
public class RepairsListModel extends BaseModel {

    /**
     * Null while unset, so callers should check it before calling getDataList.
     */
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

            /**
             * Every field here is text, so the date and state are shown as they come, and any
             * comparison or sorting needs parsing first.
             */
            private String VehicleNo;
            private String PhoneNum;
            private String ContactTel;
            private String RepairDate;
            private String RepairState;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getContactTel() {
                return ContactTel;
            }

            public String getRepairDate() {
                return RepairDate;
            }

            public String getRepairState() {
                return RepairState;
            }
        }
    }
}
