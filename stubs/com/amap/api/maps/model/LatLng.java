// Stand-in in stubs/ for the AMap SDK class LatLng (map renderer), written from the app's calls: a point in degrees.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
