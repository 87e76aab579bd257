// Part of the stand-ins in stubs/ for the AMap SDK route classes (remote route service): what a drive or
// walk path holds, the points of its line (read by the route overlays) and its length.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RoutePath {
    private final List<LatLonPoint> polyline;
    private final float distance;

    RoutePath(List<LatLonPoint> polyline, float distance) {
        this.polyline = polyline;
        this.distance = distance;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }
}
