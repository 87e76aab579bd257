/*
 * Holds a list response: ReturnValue carries one ReturnValueBean per fence, each with counts, a
 * time range, a distance and a nested CenterGpsBean for the centre point. The class only stores
 * and returns values; it does not parse, check or compute anything. Field names match the keys of
 * the sample record, so a JSON mapper that works by name fills them, and renaming a field would
 * leave it unset.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 获取围栏内车辆停留区域信息返回结果类
 */

public class GetVehicleTransportListModel extends BaseModel{

    /**
     * Null until set. The getter returns this same list, not a copy, so changes made through it
     * affect this model.
     */
    private List<ReturnValueBean> ReturnValue;

    public List<ReturnValueBean> getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(List<ReturnValueBean> ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    /**
     * Serializable, so a record can go through Java serialization such as Bundle extras.
     * CenterGpsBean implements it as well, since a field that is not serializable would make
     * serialization throw NotSerializableException.
     */
    public static class ReturnValueBean implements Serializable{
        /**
         * SiteId : 185591b5-109c-4d25-bfff-9eab4a446398
         * FenceId : 28641
         * VehCount : 8
         * TransporCount : 2
         * FenceName : 化工石渣出口466门
         * StrBeginTime : 2017-03-14 00:00:00
         * StrEndTime : 2017-03-14 23:59:59
         * IsWork : false
         * Distance : 50340.8
         * Address :
         * CenterGps : {"Lon":113.94763,"Lat":30.757041}
         * StrDistCode :
         * IllegalState : 3[111/0/1]
         */

        private String SiteId;
        private int FenceId;
        private int VehCount;
        private int TransporCount;
        private String FenceName;
        private String StrBeginTime;
        private String StrEndTime;
        private boolean IsWork;
        /**
         * A double, because the sample value 50340.8 has a fraction that an int field could not
         * hold.
         */
        private double Distance;
        private String Address;
        /**
         * Null until set; calling getLon or getLat on it before it is set throws a
         * NullPointerException.
         */
        private CenterGpsBean CenterGps;
        private String StrDistCode;
        /**
         * Kept as the raw string, such as 3[111/0/1] in the sample; nothing here splits it.
         */
        private String IllegalState;

        public String getSiteId() {
            return SiteId;
        }

        public void setSiteId(String SiteId) {
            this.SiteId = SiteId;
        }

        public int getFenceId() {
            return FenceId;
        }

        public void setFenceId(int FenceId) {
            this.FenceId = FenceId;
        }

        public int getVehCount() {
            return VehCount;
        }

        public void setVehCount(int VehCount) {
            this.VehCount = VehCount;
        }

        public int getTransporCount() {
            return TransporCount;
        }

        public void setTransporCount(int TransporCount) {
            this.TransporCount = TransporCount;
        }

        public String getFenceName() {
            return FenceName;
        }

        public void setFenceName(String FenceName) {
            this.FenceName = FenceName;
        }

        public String getStrBeginTime() {
            return StrBeginTime;
        }

        public void setStrBeginTime(String StrBeginTime) {
            this.StrBeginTime = StrBeginTime;
        }

        public String getStrEndTime() {
            return StrEndTime;
        }

        public void setStrEndTime(String StrEndTime) {
            this.StrEndTime = StrEndTime;
        }

        /**
         * Named isIsWork after the boolean field IsWork; callers must use this exact name.
         */
        public boolean isIsWork() {
            return IsWork;
        }

        public void setIsWork(boolean IsWork) {
            this.IsWork = IsWork;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public CenterGpsBean getCenterGps() {
            return CenterGps;
        }

        public void setCenterGps(CenterGpsBean CenterGps) {
            this.CenterGps = CenterGps;
        }

        public String getStrDistCode() {
            return StrDistCode;
        }

        public void setStrDistCode(String StrDistCode) {
            this.StrDistCode = StrDistCode;
        }

        public String getIllegalState() {
            return IllegalState;
        }

        public void setIllegalState(String IllegalState) {
            this.IllegalState = IllegalState;
        }

        /**
         * Lon is stored before Lat, the reverse of LatLng(lat, lon), so pass getLat() first when
         * building a map point.
         */
        public static class CenterGpsBean implements Serializable{
            /**
             * Lon : 113.94763
             * Lat : 30.757041
             */

            private double Lon;
            private double Lat;

            public double getLon() {
                return Lon;
            }

            public void setLon(double Lon) {
                this.Lon = Lon;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }
        }
    }
}
