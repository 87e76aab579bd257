/*
 * Holds a paged alarm query response: ReturnValue carries the page number, page size, total count,
 * total pages and a DataList of alarm records. Each record gives a plate, a count, an alarm type
 * name, start and last-update timestamps, and a duration both as seconds and as text. It also
 * gives a place and the ints Src and IsOver. The classes only store values; the paging fields are
 * kept as received and never recomputed.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.io.Serializable;
import java.util.List;

public class VehicleQueryAlarmModel extends BaseModel {

    /**
     * ReturnValue : {"PageIndex":1,"PageSize":2,"TotalCount":2,"TotalPages":1,"DataList":[{"VehicleNo":"脏脏脏111","Count":3,"AlarmTypeName":"终端事件","AlarmStartTimeStamp":"2017-08-26 11:44:28","LastUpdateTimeStamp":"2017-08-26 11:45:10","ContinueTime":42,"StrContinueTime":"00:00:42","POI":"某某路1号","Src":0,"IsOver":0},{"VehicleNo":"脏脏脏111","Count":1,"AlarmTypeName":"怠速报警","AlarmStartTimeStamp":"2017-08-26 11:34:28","LastUpdateTimeStamp":"2017-08-26 11:40:48","ContinueTime":380,"StrContinueTime":"00:06:20","POI":"某某路2号","Src":3,"IsOver":0}]}
     */

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(ReturnValueBean ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    /**
     * In the sample, TotalCount 2 with PageSize 2 gives TotalPages 1, which is ceil(2 / 2).
     * Nothing here checks that the four paging numbers agree.
     */
    public static class ReturnValueBean implements Serializable {
        /**
         * PageIndex : 1
         * PageSize : 2
         * TotalCount : 2
         * TotalPages : 1
         * DataList : [{"VehicleNo":"脏脏脏111","Count":3,"AlarmTypeName":"终端事件","AlarmStartTimeStamp":"2017-08-26 11:44:28","LastUpdateTimeStamp":"2017-08-26 11:45:10","ContinueTime":42,"StrContinueTime":"00:00:42","POI":"某某路1号","Src":0,"IsOver":0},{"VehicleNo":"脏脏脏111","Count":1,"AlarmTypeName":"怠速报警","AlarmStartTimeStamp":"2017-08-26 11:34:28","LastUpdateTimeStamp":"2017-08-26 11:40:48","ContinueTime":380,"StrContinueTime":"00:06:20","POI":"某某路2号","Src":3,"IsOver":0}]
         */

        private int PageIndex;
        private int PageSize;
        private int TotalCount;
        private int TotalPages;
        /**
         * Null until set; the getter returns this same list object.
         */
        private List<DataListBean> DataList;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Serializable like its parent bean, so a page together with its list can be serialized;
         * all its fields are int or String.
         */
        public static class DataListBean implements Serializable {
            /**
             * VehicleNo : 脏脏脏111
             * Count : 3
             * AlarmTypeName : 终端事件
             * AlarmStartTimeStamp : 2017-08-26 11:44:28
             * LastUpdateTimeStamp : 2017-08-26 11:45:10
             * ContinueTime : 42
             * StrContinueTime : 00:00:42
             * POI : 某某路1号
             * Src : 0
             * IsOver : 0
             */

            private String VehicleNo;
            /**
             * An int, such as 3 and 1 in the two sample records.
             */
            private int Count;
            private String AlarmTypeName;
            /**
             * The timestamps stay strings in yyyy-MM-dd HH:mm:ss form and are not parsed here.
             */
            private String AlarmStartTimeStamp;
            private String LastUpdateTimeStamp;
            /**
             * ContinueTime and StrContinueTime are stored separately, and setting one does not
             * change the other. In the sample they agree: 380 s is 6 min 20 s, shown as 00:06:20,
             * and 11:40:48 minus 11:34:28 is the same 380 s.
             */
            private int ContinueTime;
            private String StrContinueTime;
            private String POI;
            /**
             * The sample values 0 and 3 are stored unchanged.
             */
            private int Src;
            /**
             * An int rather than a boolean, so its getter is getIsOver and any test on it must
             * compare it with a number.
             */
            private int IsOver;

            /**
             * The accessors are not in field order; getVehicleNo comes last.
             */
            public String getAlarmTypeName() {
                return AlarmTypeName;
            }

            public void setAlarmTypeName(String AlarmTypeName) {
                this.AlarmTypeName = AlarmTypeName;
            }

            public String getAlarmStartTimeStamp() {
                return AlarmStartTimeStamp;
            }

            public void setAlarmStartTimeStamp(String AlarmStartTimeStamp) {
                this.AlarmStartTimeStamp = AlarmStartTimeStamp;
            }

            public String getLastUpdateTimeStamp() {
                return LastUpdateTimeStamp;
            }

            public void setLastUpdateTimeStamp(String LastUpdateTimeStamp) {
                this.LastUpdateTimeStamp = LastUpdateTimeStamp;
            }

            public int getContinueTime() {
                return ContinueTime;
            }

            public void setContinueTime(int ContinueTime) {
                this.ContinueTime = ContinueTime;
            }

            public String getStrContinueTime() {
                return StrContinueTime;
            }

            public void setStrContinueTime(String StrContinueTime) {
                this.StrContinueTime = StrContinueTime;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getPOI() {
                return POI;
            }

            public void setPOI(String POI) {
                this.POI = POI;
            }

            public int getSrc() {
                return Src;
            }

            public void setSrc(int Src) {
                this.Src = Src;
            }

            public int getIsOver() {
                return IsOver;
            }

            public void setIsOver(int IsOver) {
                this.IsOver = IsOver;
            }

            public String getVehicleNo() {
                return VehicleNo;
            }

            public void setVehicleNo(String VehicleNo) {
                this.VehicleNo = VehicleNo;
            }
        }
    }
}
