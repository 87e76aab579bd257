/*
 * Reads a violation statistics response: each entry names its type by id and name next to its
 * count, so entries can be told apart without relying on their order in the list.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 违规数据按类型统计返回
 */
public class WeifaModel extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        /**
         * Null while unset, so callers should check it before iterating.
         */
        private List<StatsDataBean> StatsData;

        public List<StatsDataBean> getStatsData() {
            return StatsData;
        }

        public static class StatsDataBean {

            private String TypeId;
            private String TypeName;
            private int Count;

            public String getTypeId() {
                return TypeId;
            }

            public String getTypeName() {
                return TypeName;
            }

            public int getCount() {
                return Count;
            }
        }
    }
}
