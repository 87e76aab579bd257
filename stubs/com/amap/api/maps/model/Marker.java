// Stand-in in stubs/ for the AMap SDK class Marker (map renderer), written from the app's calls: a marker
// on the map stand-in, which keeps its snippet, position, visibility and attached object, draws nothing.
// Its place in the map's marker list is its drawing order (last = on top).
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> layer;
    private final MarkerOptions options;
    private LatLng position;
    private boolean visible = true;
    private Object object;

    /** Made by the map, which passes its live marker list. */
    public Marker(MarkerOptions options, List<Marker> layer) {
        this.options = options;
        this.layer = layer;
        this.position = options.position;
        layer.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public String getSnippet() {
        return options.snippet;
    }

    /** With no renderer there is no info window to show. */
    public void showInfoWindow() {
    }

    public void setToTop() {
        if (layer.remove(this)) layer.add(this);
    }

    public void remove() {
        layer.remove(this);
    }

    public void destroy() {
        remove();
        object = null;
    }
}
