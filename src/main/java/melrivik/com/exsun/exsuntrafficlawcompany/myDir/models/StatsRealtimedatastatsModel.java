/*
 * Holds a real-time statistics response: ReturnValue has a StatsTime string and a list of
 * StatsDataBean entries, each with a type id, a type name and a count. Each level overrides
 * toString to print its own fields, so printing the model prints the whole tree. None of these
 * classes implements Serializable.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * Description : 实时在线数据统计返回实体类
 */

public class StatsRealtimedatastatsModel extends BaseModel {
    @Override
    public String toString() {
        // The concatenation calls ReturnValue.toString, which prints StatsData through
        // List.toString and so through each StatsDataBean.toString. A null at any level prints as
        // null and does not throw.
        return "StatsRealtimedatastatsModel{" +
                "ReturnValue=" + ReturnValue +
                '}';
    }

    /**
     * StatsTime : 2017-03-08 12:19:12
     * StatsData : [{"TypeId":"27","TypeName":"行驶车辆","Count":151},{"TypeId":"25","TypeName":"在线车辆","Count":416},{"TypeId":"23","TypeName":"报警车辆","Count":36},{"TypeId":"21","TypeName":"车辆总数","Count":686}]
     */

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(ReturnValueBean ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    public static class ReturnValueBean {
        @Override
        public String toString() {
            return "ReturnValueBean{" +
                    "StatsTime='" + StatsTime + '\'' +
                    ", StatsData=" + StatsData +
                    '}';
        }

        private String StatsTime;

        public String getStatsTime() {
            return StatsTime;
        }

        public void setStatsTime(String StatsTime) {
            this.StatsTime = StatsTime;
        }



        public List<StatsDataBean> getStatsData() {
            return StatsData;
        }

        public void setStatsData(List<StatsDataBean> StatsData) {
            this.StatsData = StatsData;
        }
        /**
         * Declared after its accessors; the order of fields in Java source does not change
         * behavior.
         */
        private List<StatsDataBean> StatsData;





        public static class StatsDataBean {
            @Override
            public String toString() {
                return "StatsDataBean{" +
                        "TypeId='" + TypeId + '\'' +
                        ", TypeName='" + TypeName + '\'' +
                        ", Count=" + Count +
                        '}';
            }

            /**
             * TypeId : 27
             * TypeName : 行驶车辆
             * Count : 151
             */

            private String TypeId;
            /**
             * A String even though sample ids such as 27 are numeric, so compare it with equals,
             * not as a number.
             */
            private String TypeName;
            /**
             * An int, such as 686 for the total in the sample.
             */
            private int Count;

            public String getTypeId() {
                return TypeId;
            }

            public void setTypeId(String TypeId) {
                this.TypeId = TypeId;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }
    }
}
