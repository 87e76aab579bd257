/*
 * Holds the status of one vehicle as a single ReturnValueBean rather than a list. The bean has
 * on/off flags (ACC, turn signals, Breaking, lights), integer state codes for load, speed, oil
 * line and front door, and a current Speed. It also has text fields for location, GPS time and
 * status. The wrapper only stores the bean, and the bean has plain get/set pairs with no logic, so
 * no field is derived from another. Both classes implement Serializable so the result can go
 * through Java serialization.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.io.Serializable;

/**
 *Description :   车辆状态获取
 */
public class  VehicleQueryDetailModel extends BaseModel implements Serializable {

    /**
     * Null until setReturnValue runs, so callers reading fields through getReturnValue() must
     * check it first.
     */
    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(ReturnValueBean ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    /**
     * Serializable like the wrapper, since serializing the wrapper also writes this nested object.
     */
    public static class ReturnValueBean implements Serializable {

        /**
         * All six booleans default to false and all ints to 0 when no value is set, so an unset
         * flag reads as off.
         */
        private boolean ACC;
        private boolean LeftTurn;
        private boolean RightTurn;
        private boolean Breaking;
        private boolean LowLight;
        private boolean DistanceLight;
        /**
         * LoadState and LoadStatus are set independently. Changing the int code leaves the string
         * unchanged, so a caller that updates one must update the other to keep them in step.
         */
        private int LoadState;
        private String LoadStatus;
        private int SpeedState;
        private int OilLineState;
        private int FrontDoorState;
        private String PoiInfo;
        /**
         * Speed holds whole numbers only.
         */
        private int Speed;

        private String StrGpsTimeInfo;
        /**
         * VehicleStatus and StrVehicleStatus are likewise separate fields, and neither accessor
         * converts between the numeric code and the text.
         */
        private int VehicleStatus;
        private String VehicleNo;
        private String StrVehicleStatus;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public void setVehicleNo(String VehicleNo) {
            this.VehicleNo = VehicleNo;
        }

        public int getVehicleStatus() {
            return VehicleStatus;
        }

        public void setVehicleStatus(int VehicleStatus) {
            this.VehicleStatus = VehicleStatus;
        }

        public String getStrVehicleStatus() {
            return StrVehicleStatus;
        }

        public void setStrVehicleStatus(String StrVehicleStatus) {
            this.StrVehicleStatus = StrVehicleStatus;
        }


        public String getStrGpsTimeInfo() {
            return StrGpsTimeInfo;
        }

        public void setStrGpsTimeInfo(String StrGpsTimeInfo) {
            this.StrGpsTimeInfo = StrGpsTimeInfo;
        }

        /**
         * Boolean getters use the is prefix, as in isACC and isBreaking, while the int states use
         * get.
         */
        public boolean isACC() {
            return ACC;
        }

        public void setACC(boolean ACC) {
            this.ACC = ACC;
        }

        public boolean isLeftTurn() {
            return LeftTurn;
        }

        public void setLeftTurn(boolean LeftTurn) {
            this.LeftTurn = LeftTurn;
        }

        public boolean isRightTurn() {
            return RightTurn;
        }

        public void setRightTurn(boolean RightTurn) {
            this.RightTurn = RightTurn;
        }

        public boolean isBreaking() {
            return Breaking;
        }

        public void setBreaking(boolean Breaking) {
            this.Breaking = Breaking;
        }

        public boolean isDistanceLight() {
            return DistanceLight;
        }

        public void setDistanceLight(boolean DistanceLight) {
            this.DistanceLight = DistanceLight;
        }

        public boolean isLowLight() {
            return LowLight;
        }

        public void setLowLight(boolean LowLight) {
            this.LowLight = LowLight;
        }

        public int getLoadState() {
            return LoadState;
        }

        public void setLoadState(int LoadState) {
            this.LoadState = LoadState;
        }

        public String getLoadStatus() {
            return LoadStatus;
        }

        public void setLoadStatus(String LoadStatus) {
            this.LoadStatus = LoadStatus;
        }

        public int getSpeedState() {
            return SpeedState;
        }

        public void setSpeedState(int SpeedState) {
            this.SpeedState = SpeedState;
        }

        public int getOilLineState() {
            return OilLineState;
        }

        public void setOilLineState(int OilLineState) {
            this.OilLineState = OilLineState;
        }

        public int getFrontDoorState() {
            return FrontDoorState;
        }

        public void setFrontDoorState(int FrontDoorState) {
            this.FrontDoorState = FrontDoorState;
        }

        public int getSpeed() {
            return Speed;
        }

        public void setSpeed(int Speed) {
            this.Speed = Speed;
        }

        public String getPoiInfo() {
            return PoiInfo;
        }

        public void setPoiInfo(String PoiInfo) {
            this.PoiInfo = PoiInfo;
        }
    }
}
