/*
 * Answer listing electronic fences; each entry carries an id, a name, a type code, an edit flag
 * and the points of its outline in MapCenter, each point a Lat and Lon pair. Every field is
 * read-only through its getter.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models.electronFence;

import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseModel;

/**
 * 围栏列表返回 : FenceTypeId 501002 为圆形(第一点圆心, 第二点定半径), 其余为多边形
 */
public class QueryElectronFenceModel extends BaseModel {

    private List<ReturnValueBean> ReturnValue;

    public List<ReturnValueBean> getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private int Id;
        private String FenceName;
        private int FenceTypeId;
        private boolean IsEdit;
        /**
         * Points in the order the server sent them; what each point means depends on FenceTypeId.
         */
        private List<MapCenterBean> MapCenter;

        public int getId() {
            return Id;
        }

        public String getFenceName() {
            return FenceName;
        }

        public int getFenceTypeId() {
            return FenceTypeId;
        }

        public boolean isIsEdit() {
            return IsEdit;
        }

        public List<MapCenterBean> getMapCenter() {
            return MapCenter;
        }

        /**
         * One point of an outline, with latitude and longitude held as doubles.
         */
        public static class MapCenterBean {

            private double Lat;
            private double Lon;

            public double getLat() {
                return Lat;
            }

            public double getLon() {
                return Lon;
            }
        }
    }
}
