/*
 * Holds a list of vehicles, one ReturnValueBean each. Each bean has the same identity, position,
 * heading and status fields as the circle-query bean but lacks its boolean flags. Both classes are
 * plain holders with get/set pairs and no logic.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * Description :  一键查车 ("一键查车" ,其实是查询框中所有的 车)
 */

public class Vehicle_rangevehicleinfoModel extends BaseModel {

    /**
     * Null until setReturnValue runs, and getReturnValue hands back this same list, not a copy.
     */
    private List<ReturnValueBean> ReturnValue;

    public List<ReturnValueBean> getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(List<ReturnValueBean> ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    /**
     * Unlike the circle-query bean, this class does not implement Serializable, so lists of it
     * cannot be written with Java serialization.
     */
    public static class ReturnValueBean {

        private String VehicleNo;
        private String PhoneNum;
        private String DepartmentName;
        private String StrGpsTimeInfo;
        /**
         * Coordinates are doubles here but Strings in Q_LonAndLatModel.PointModel, so values
         * moving between the two must be converted.
         */
        private double Lat;
        private double Lon;
        /**
         * Distance is text, so parse it before numeric use.
         */
        private String Distance;
        /**
         * Direction and VehicleStatus are ints that read 0 when never set.
         */
        private int Direction;
        private int VehicleStatus;
        private String Light;
        private String PoiInfo;

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLon() {
            return Lon;
        }

        public void setLon(double Lon) {
            this.Lon = Lon;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public String getLight() {
            return Light;
        }

        public void setLight(String Light) {
            this.Light = Light;
        }

        public int getDirection() {
            return Direction;
        }

        public void setDirection(int Direction) {
            this.Direction = Direction;
        }

        public String getVehicleNo() {
            return VehicleNo;
        }

        public void setVehicleNo(String VehicleNo) {
            this.VehicleNo = VehicleNo;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String PhoneNum) {
            this.PhoneNum = PhoneNum;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public String getStrGpsTimeInfo() {
            return StrGpsTimeInfo;
        }

        public void setStrGpsTimeInfo(String StrGpsTimeInfo) {
            this.StrGpsTimeInfo = StrGpsTimeInfo;
        }

        public int getVehicleStatus() {
            return VehicleStatus;
        }

        public void setVehicleStatus(int VehicleStatus) {
            this.VehicleStatus = VehicleStatus;
        }

        public String getPoiInfo() {
            return PoiInfo;
        }

        public void setPoiInfo(String PoiInfo) {
            this.PoiInfo = PoiInfo;
        }
    }
}
