/*
 * Holds one vehicle's latest state as flat fields: position, mileage, speed, heading and weight.
 * It also has light, turn, brake and door flags, a phone, a plate, a status string and an illegal
 * flag. Every field has a plain getter and setter, and the class has no other logic. It implements
 * Serializable and has only primitive and String fields, so a whole record can be serialized.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.io.Serializable;

public class RangeVehicleDataModel  implements Serializable{


    /**
     * Lat : 34.400894
     * Lon : 109.01427
     * Mileage : 201955
     * PoiInfo : 啊啊啊啊啊啊啊啊啊啊
     * Speed : 33.33
     * GpsTime : 475512
     * Direction : 161
     * WeightValue : 37
     * WeightStatus : 1
     * LeightRedOn : true
     * LeightGreenOn : true
     * LeightYelloOn : true
     * PhoneNum : 10000000000
     * VehicleNo : 某A00000
     * VehicleStatus : {"一号状态描述":false,"二号状态描述":false,"三号状态描述":false}
     * Breaking : false
     * LeftTurn : true
     * RightTurn : false
     * DistanceLight : true
     * LowLight : false
     * FrontDoor : false
     * IsIllegal : false
     */

    private double Lat;
    /**
     * Lat and Lon are doubles, such as 34.400894 and 109.01427 in the sample. LatLng takes them in
     * the order Lat, then Lon.
     */
    private double Lon;
    private int Mileage;
    private String PoiInfo;
    private double Speed;
    /**
     * An int, such as 475512 in the sample; the class does not convert it to a date.
     */
    private int GpsTime;
    private int Direction;
    private int WeightValue;
    private int WeightStatus;
    /**
     * The three Leight flags keep that spelling in their accessors too, as in isLeightRedOn.
     */
    private boolean LeightRedOn;
    private boolean LeightGreenOn;
    private boolean LeightYelloOn;
    /**
     * A String, so the sample's eleven-digit 10000000000 fits; as an int it would overflow, since
     * that exceeds 2147483647.
     */
    private String PhoneNum;
    private String VehicleNo;
    /**
     * A String, although the sample shows an object of named flags; nothing here parses it.
     */
    private String VehicleStatus;
    private boolean Breaking;
    private boolean LeftTurn;
    private boolean RightTurn;
    private boolean DistanceLight;
    private boolean LowLight;
    private boolean FrontDoor;
    /**
     * The accessors for this field are isIllegal and setIllegal, without the Is prefix that the
     * field name has.
     */
    private boolean IsIllegal;

    /**
     * The accessors are not in field order, so look them up by name.
     */
    public boolean isLeightGreenOn() {
        return LeightGreenOn;
    }

    /**
     * Setters assign the capitalized field without this., which works because the lowercase
     * parameter has a different name. A parameter named exactly like the field would hide it, and
     * the assignment would then change nothing.
     */
    public void setLeightGreenOn(boolean leightGreenOn) {
        LeightGreenOn = leightGreenOn;
    }

    public boolean isLeightRedOn() {
        return LeightRedOn;
    }

    public void setLeightRedOn(boolean leightRedOn) {
        LeightRedOn = leightRedOn;
    }

    public boolean isLeightYelloOn() {
        return LeightYelloOn;
    }

    public void setLeightYelloOn(boolean leightYelloOn) {
        LeightYelloOn = leightYelloOn;
    }

    public int getWeightValue() {
        return WeightValue;
    }

    public void setWeightValue(int weightValue) {
        WeightValue = weightValue;
    }

    public int getWeightStatus() {
        return WeightStatus;
    }

    public void setWeightStatus(int weightStatus) {
        WeightStatus = weightStatus;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public double getSpeed() {
        return Speed;
    }

    public void setSpeed(double speed) {
        Speed = speed;
    }

    public int getGpsTime() {
        return GpsTime;
    }

    public void setGpsTime(int gpsTime) {
        GpsTime = gpsTime;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public int getMileage() {
        return Mileage;
    }

    public void setMileage(int mileage) {
        Mileage = mileage;
    }

    public String getPoiInfo() {
        return PoiInfo;
    }

    public void setPoiInfo(String poiInfo) {
        PoiInfo = poiInfo;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getVehicleStatus() {
        return VehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        VehicleStatus = vehicleStatus;
    }

    public boolean isBreaking() {
        return Breaking;
    }

    public void setBreaking(boolean breaking) {
        Breaking = breaking;
    }

    public boolean isLeftTurn() {
        return LeftTurn;
    }

    public void setLeftTurn(boolean leftTurn) {
        LeftTurn = leftTurn;
    }

    public boolean isRightTurn() {
        return RightTurn;
    }

    public void setRightTurn(boolean rightTurn) {
        RightTurn = rightTurn;
    }

    public boolean isDistanceLight() {
        return DistanceLight;
    }

    public void setDistanceLight(boolean distanceLight) {
        DistanceLight = distanceLight;
    }

    public boolean isLowLight() {
        return LowLight;
    }

    public void setLowLight(boolean lowLight) {
        LowLight = lowLight;
    }

    public boolean isFrontDoor() {
        return FrontDoor;
    }

    public void setFrontDoor(boolean frontDoor) {
        FrontDoor = frontDoor;
    }

    public boolean isIllegal() {
        return IsIllegal;
    }

    public void setIllegal(boolean illegal) {
        IsIllegal = illegal;
    }

}
