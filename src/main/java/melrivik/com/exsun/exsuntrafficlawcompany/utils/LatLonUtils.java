/*
 * Computes opposite corners of the bounding box around a list of history location points, returned
 * as map LatLng values. Each method first copies the points into Latlon holders, then scans them
 * once for latitude and once for longitude.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_QueryHisLocModel;

public class LatLonUtils {
    /**
     * A plain latitude and longitude pair, read through its getters by the corner methods.
     */
    public static class Latlon {
        double lat;
        double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public Latlon() {

        }

        public Latlon(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;

        }

        /**
         * A null input gives null, so a null entry in the list later throws NullPointerException
         * at getLat.
         */
        public static Latlon LatlonBeanDataList2Latlon(Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean data) {
            Latlon latlon = null;
            if (data != null) {
                latlon = new Latlon();
                latlon.setLat(data.getLat());
                latlon.setLon(data.getLon());
            }

            return latlon;
        }
    }

    /**
     * Returns the smallest latitude paired with the largest longitude. For example, points (30.5,
     * 114.2) and (30.6, 114.1) give (30.5, 114.2). For an empty list both loops are skipped and
     * (0, 0) is returned.
     */
    public static LatLng getLeftTop(List<Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean> dataList) {

        double lat = 0;
        double lon = 0;

        List<Latlon> latlonlist = new ArrayList<>();

        for (Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean data : dataList) {
            latlonlist.add(Latlon.LatlonBeanDataList2Latlon(data));
        }

        //获取y轴的点纬度
        for (int m = 0; m < latlonlist.size(); m++) {
            // The first point seeds the value, so the starting 0 is never compared against real
            // coordinates.
            if (m == 0) {
                lat = latlonlist.get(m).getLat();
            } else {
                if (lat > latlonlist.get(m).getLat()) {
                    lat = latlonlist.get(m).getLat();
                }
            }
        }

        //获取x轴的经度
        for (int j = 0; j < latlonlist.size(); j++) {
            if (j == 0) {
                lon = latlonlist.get(j).getLon();
            } else {
                if (lon < latlonlist.get(j).getLon()) {
                    lon = latlonlist.get(j).getLon();
                }
            }
        }

        return new LatLng(lat, lon);
    }

    /**
     * The mirror of getLeftTop: the largest latitude paired with the smallest longitude. The same
     * two points give (30.6, 114.1), and an empty list gives (0, 0).
     */
    public static LatLng getRightDown(List<Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean> dataList) {

        double lat = 0;
        double lon = 0;

        List<Latlon> latlonlist = new ArrayList<>();

        for (Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean data : dataList) {
            latlonlist.add(Latlon.LatlonBeanDataList2Latlon(data));
        }

        //获取y轴的点纬度
        for (int m = 0; m < latlonlist.size(); m++) {
            if (m == 0) {
                lat = latlonlist.get(m).getLat();
            } else {
                if (lat < latlonlist.get(m).getLat()) {
                    lat = latlonlist.get(m).getLat();
                }
            }
        }

        //获取x轴的经度
        for (int j = 0; j < latlonlist.size(); j++) {
            if (j == 0) {
                lon = latlonlist.get(j).getLon();
            } else {
                if (lon > latlonlist.get(j).getLon()) {
                    lon = latlonlist.get(j).getLon();
                }
            }
        }

        return new LatLng(lat, lon);
    }
}
