package melrivik.com.exsun.exsuntrafficlawcompany.models.queryHistory;

import java.util.List;

/**
 * 时间段内到过圆内的车辆返回
 */
public class GpsStatusInfo {

    private boolean IsSuccess;
    private String Msg;
    private List<ReturnValueBean> ReturnValue;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ReturnValueBean> getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private String VehicleNo;
        private String PhoneNum;
        private String DepartmentName;
        private String StrGpsTimeInfo;
        private String PoiInfo;
        private int VehicleStatus;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public String getStrGpsTimeInfo() {
            return StrGpsTimeInfo;
        }

        public String getPoiInfo() {
            return PoiInfo;
        }

        public int getVehicleStatus() {
            return VehicleStatus;
        }
    }
}
