// Stand-in in stubs/ for the AMap SDK class PolylineOptions (map renderer), written from the app's calls:
// keeps the points a line is added with (a copy); the look is not drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        return this;
    }
}
