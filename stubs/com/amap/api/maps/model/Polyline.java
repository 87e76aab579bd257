// Stand-in in stubs/ for the AMap SDK class Polyline (map renderer), written from the app's calls: a line
// on the map stand-in, kept, not drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<Polyline> layer;
    private final List<LatLng> points;

    /** Made by the map, which passes its live line list. */
    public Polyline(PolylineOptions options, List<Polyline> layer) {
        this.layer = layer;
        points = new ArrayList<>(options.points);
        layer.add(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        layer.remove(this);
    }
}
