/*
 * Holds one chosen point as a longitude and latitude pair, set once by the constructor and only
 * read after that through the two getters.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.io.Serializable;

/**
 * 地点搜索选中的位置, 先经度后纬度
 */
public class LocationInfo implements Serializable {

    private double Lot;
    private double Lat;

    public LocationInfo(double lot, double lat) {
        Lot = lot;
        Lat = lat;
    }

    public double getLat() {
        return Lat;
    }

    public double getLot() {
        return Lot;
    }
}
