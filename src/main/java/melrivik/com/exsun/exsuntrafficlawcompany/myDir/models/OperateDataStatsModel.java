/*
 * Reads an operations statistics response whose only payload is a list of counts under
 * ReturnValue, with no setters, so values can only be read.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 运维数据统计返回 : 依次为方量, 趟数, 里程(米), 车辆数
 */
public class OperateDataStatsModel extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private List<StatsDataBean> StatsData;

        public List<StatsDataBean> getStatsData() {
            return StatsData;
        }

        /**
         * An entry carries nothing but its count, so which measure it is comes only from its
         * position in the list.
         */
        public static class StatsDataBean {

            private int Count;

            public int getCount() {
                return Count;
            }
        }
    }
}
