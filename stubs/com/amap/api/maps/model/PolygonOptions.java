// Stand-in in stubs/ for the AMap SDK class PolygonOptions (map renderer), written from the app's calls:
// the polygon is not drawn, so its points and look are not kept.
package com.amap.api.maps.model;

public class PolygonOptions {

    public PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }
}
