/*
 * Reads a qualification information response: ReturnValue wraps a list of vehicles, each with its
 * number, phone, department, device brand, transport permit and business, approval number and
 * period, and an IsDeviceNo value. The nested classes have no setters and every field is a String,
 * so callers only read display text and must handle null for any field the response leaves unset.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 资质信息返回
 */
public class ZizhiModel extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        /**
         * Returns null while unset, so check it before use.
         */
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {

            private String VehicleNo;
            private String PhoneNum;
            private String DepartmentName;
            private String DeviceBrand;
            private String TransportPermit;
            private String TransportBusiness;
            private String ApprovalNumber;
            private String ApprovalPeriod;
            /**
             * Held as a String even though the name reads like a flag, so compare it as text
             * rather than treating it as a boolean.
             */
            private String IsDeviceNo;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public String getDeviceBrand() {
                return DeviceBrand;
            }

            public String getTransportPermit() {
                return TransportPermit;
            }

            public String getTransportBusiness() {
                return TransportBusiness;
            }

            public String getApprovalNumber() {
                return ApprovalNumber;
            }

            public String getApprovalPeriod() {
                return ApprovalPeriod;
            }

            public String getIsDeviceNo() {
                return IsDeviceNo;
            }
        }
    }
}
