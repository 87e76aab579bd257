/*
 * Reads a trip record response: ReturnValue wraps a list of trips, each with mileage, duration,
 * start and end time and place, and the selected date. Every value is text for display, so
 * summing, comparing or sorting by mileage, duration or time needs parsing first.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 行程记录返回 : 各项都是显示用的文字
 */
public class XingChengModel extends BaseModel {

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
             * Text rather than a number, so "12.5" must be parsed before it can be added to
             * another trip's mileage.
             */
            private String Mileage;
            /**
             * Also text; parse it before doing any arithmetic.
             */
            private String TimeSpanSec;
            private String BeginTime;
            private String BeginPoi;
            private String EndTime;
            private String EndPoi;
            private String SelectDate;

            public String getMileage() {
                return Mileage;
            }

            public String getTimeSpanSec() {
                return TimeSpanSec;
            }

            public String getBeginTime() {
                return BeginTime;
            }

            public String getBeginPoi() {
                return BeginPoi;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getEndPoi() {
                return EndPoi;
            }

            public String getSelectDate() {
                return SelectDate;
            }
        }
    }
}
