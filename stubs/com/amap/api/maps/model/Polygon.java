// Stand-in in stubs/ for the AMap SDK class Polygon (map renderer), written from the app's calls: a
// polygon on the map stand-in, kept in its list, not drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Polygon {

    /** Made by the map, which passes its live polygon list. */
    public Polygon(PolygonOptions options, List<Polygon> layer) {
        layer.add(this);
    }

    /** Nothing is drawn, so nothing shows or hides. */
    public void setVisible(boolean visible) {
    }
}
