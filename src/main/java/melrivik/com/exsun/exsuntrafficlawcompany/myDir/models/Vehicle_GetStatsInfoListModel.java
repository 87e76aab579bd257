package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 按状态统计的车辆列表返回(分页)
 */
public class Vehicle_GetStatsInfoListModel extends BaseModel {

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
}
