/*
 * Describes a rectangular area by two corner points, LeftTop and RightLower, each a PointModel
 * holding longitude and latitude as strings. Both corners are set through the constructor and can
 * be replaced through setters, and nothing here checks their order.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.inputModel;

public class Q_LonAndLatModel {

    PointModel LeftTop;
    PointModel RightLower;

    public Q_LonAndLatModel(PointModel leftTop, PointModel rightLower) {
        LeftTop = leftTop;
        RightLower = rightLower;
    }

    public PointModel getLeftTop() {
        return LeftTop;
    }

    public void setLeftTop(PointModel LeftTop) {
        this.LeftTop = LeftTop;
    }

    public PointModel getRightLower() {
        return RightLower;
    }

    public void setRightLower(PointModel RightLower) {
        this.RightLower = RightLower;
    }

    public static class PointModel {

        String Lon;
        String Lat;

        /**
         * Takes longitude first, then latitude, so swapping the arguments swaps the axes without
         * any error.
         */
        public PointModel(String lon, String lat) {
            Lon = lon;
            Lat = lat;
        }

        public String getLon() {
            return Lon;
        }

        public void setLon(String Lon) {
            this.Lon = Lon;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String Lat) {
            this.Lat = Lat;
        }
    }
}
