// Stand-in in stubs/ for the AMap SDK class Polygon (map renderer), written from the app's calls: a
// polygon on the map stand-in, kept, not drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polygon {
    private final List<LatLng> points;
    private boolean visible = true;

    /** Made by the map, which passes its live polygon list. */
    public Polygon(PolygonOptions options, List<Polygon> layer) {
        points = new ArrayList<>(options.points);
        layer.add(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
