// Stand-in in stubs/ for the AMap SDK class DrivePath (remote route service), written from the app's calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DrivePath extends RoutePath {
    DrivePath(List<LatLonPoint> polyline, float distance) {
        super(polyline, distance);
    }
}
