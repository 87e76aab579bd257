/*
 * Holds a list of vehicles returned for a circle-area query, one ReturnValueBean per vehicle with
 * VehicleNo, PhoneNum, coordinates, Direction, VehicleStatus and a set of boolean flags. The outer
 * class only wraps the list. Each bean is a plain field holder with get/set pairs and no logic, so
 * any formatting or parsing of the values happens in callers. Both the wrapper and the bean
 * implement Serializable, so a whole result can go through Java serialization.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.io.Serializable;
import java.util.List;

/**
 * Description :    圆圈内车辆查询 返回实体类
 */

public class VehicleQueryCircleModel extends BaseModel implements Serializable {

    /**
     * Null until setReturnValue is called, so callers should check it before iterating.
     */
    private List<ReturnValueBean> ReturnValue;

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * model.
     */
    public List<ReturnValueBean> getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(List<ReturnValueBean> ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    /**
     * Must stay Serializable: serializing the outer model writes every element of the list, and a
     * non-serializable element would raise NotSerializableException.
     */
    public static class ReturnValueBean implements Serializable {

        private String VehicleNo;
        private String PhoneNum;
        private String DepartmentName;
        private String StrGpsTimeInfo;
        /**
         * Lat and Lon are primitives, so a bean whose coordinates were never set reads 0.0 rather
         * than null, and callers cannot tell that apart from a real zero.
         */
        private double Lat;
        private double Lon;
        /**
         * Distance is kept as text, so callers must parse it before comparing or sorting by it.
         */
        private String Distance;
        private int Direction;
        private int VehicleStatus;
        private String Light;
        private String PoiInfo;
        //判断是不是有故障
        private boolean IsFrontDoor;
        private boolean IsSpeed;
        private boolean IsOverLoad;
        private boolean IsolWork;
        private boolean IsolUnload;

        /**
         * Accessors for the Is-prefixed flags keep the prefix, giving names such as isIsFrontDoor.
         * All five flags read false when never set.
         */
        public boolean isIsFrontDoor() {
            return IsFrontDoor;
        }

        public void setIsFrontDoor(boolean IsFrontDoor) {
            this.IsFrontDoor = IsFrontDoor;
        }

        public boolean isIsSpeed() {
            return IsSpeed;
        }

        public void setIsSpeed(boolean IsSpeed) {
            this.IsSpeed = IsSpeed;
        }

        public boolean isIsOverLoad() {
            return IsOverLoad;
        }

        public void setIsOverLoad(boolean IsOverLoad) {
            this.IsOverLoad = IsOverLoad;
        }

        public boolean isIsolWork() {
            return IsolWork;
        }

        public void setIsolWork(boolean IsolWork) {
            this.IsolWork = IsolWork;
        }

        public boolean isIsolUnload() {
            return IsolUnload;
        }

        public void setIsolUnload(boolean IsolUnload) {
            this.IsolUnload = IsolUnload;
        }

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
