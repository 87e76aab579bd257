// Stand-in in stubs/ for the AMap SDK route overlays (map renderer), written from the app's calls: puts a
// route's line and its start and end markers on the map stand-in, takes them off, and fits the camera to
// the route.
package com.amap.api.maps.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the route's points into map points once, and addToMap first clears its previous line and
 * markers so repeated calls don't duplicate them. zoomToSpan fits the camera to those line points
 * only, and does nothing for an empty route.
 */
public class RouteOverlay {
    private static final int SPAN_PADDING_PX = 50;

    private final AMap map;
    private final List<LatLng> line = new ArrayList<>();
    private final LatLonPoint start, end;
    private Polyline polyline;
    private Marker startMarker, endMarker;

    RouteOverlay(AMap map, List<LatLonPoint> path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        for (LatLonPoint p : path) line.add(toLatLng(p));
        this.start = start;
        this.end = end;
    }

    public void addToMap() {
        removeFromMap();
        polyline = map.addPolyline(new PolylineOptions().addAll(line));
        if (start != null) startMarker = map.addMarker(new MarkerOptions().position(toLatLng(start)).title("起点"));
        if (end != null) endMarker = map.addMarker(new MarkerOptions().position(toLatLng(end)).title("终点"));
    }

    public void removeFromMap() {
        if (polyline != null) polyline.remove();
        if (startMarker != null) startMarker.remove();
        if (endMarker != null) endMarker.remove();
        polyline = null;
        startMarker = endMarker = null;
    }

    public void zoomToSpan() {
        if (line.isEmpty()) return;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng p : line) bounds.include(p);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), SPAN_PADDING_PX));
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
