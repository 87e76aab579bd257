/*
 * Daily-mileage answer: ReturnValue wraps a list of rows, each naming a vehicle, its phone number,
 * the day and the mileage, all read-only.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 每日里程返回 : StrMileage 是显示用的文字
 */
public class LichengModel extends BaseModel {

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
            /**
             * The day and the mileage arrive as strings and are kept as sent; there is no numeric
             * mileage field.
             */
            private String DayStr;
            private String StrMileage;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getDayStr() {
                return DayStr;
            }

            public String getStrMileage() {
                return StrMileage;
            }
        }
    }
}
