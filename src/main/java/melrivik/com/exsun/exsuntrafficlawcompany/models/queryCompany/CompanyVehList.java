package melrivik.com.exsun.exsuntrafficlawcompany.models.queryCompany;

import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseModel;

/**
 * 企业下车辆列表(分页)
 */
public class CompanyVehList extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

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
