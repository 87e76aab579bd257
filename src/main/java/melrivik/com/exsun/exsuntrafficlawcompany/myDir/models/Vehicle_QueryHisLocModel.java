/*
 * Reads a vehicle track response: ReturnValue wraps the track points in a list, each with
 * latitude, longitude, place text, GPS time text, mileage and speed.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * 车辆历史轨迹点返回 : Mileage 单位米, Speed 单位 km/h
 */
public class Vehicle_QueryHisLocModel extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {

            /**
             * Latitude and longitude have their own getters here, while LocationInfo takes
             * longitude first in its constructor, so check the order when converting between the
             * two.
             */
            private double Lat;
            private double Lon;
            private String PoiInfo;
            private String StrGpsTime;
            /**
             * Metres as a whole number: 12500 is 12.5 km once divided by 1000.
             */
            private int Mileage;
            /**
             * Speed is an int, so fractions of a km/h are not carried.
             */
            private int Speed;

            public double getLat() {
                return Lat;
            }

            public double getLon() {
                return Lon;
            }

            public String getPoiInfo() {
                return PoiInfo;
            }

            public String getStrGpsTime() {
                return StrGpsTime;
            }

            public int getMileage() {
                return Mileage;
            }

            public int getSpeed() {
                return Speed;
            }
        }
    }
}
