// Stand-in in stubs/ for the AMap SDK class AMapLocation (location device), written from the app's calls:
// one fix, with the address of the nearest known place (plain fields, so it can be kept as JSON).
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;

    public AMapLocation(double latitude, double longitude, String address, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Province, city, district and street; null when no place is known. */
    public String getAddress() {
        return address;
    }

    /** e.g. 武汉市; null when no place is known. */
    public String getCity() {
        return city;
    }
}
