// Stand-in in stubs/ for the AMap SDK class MarkerOptions (map renderer), written from the app's calls:
// keeps the position and snippet a marker is added with; the look is not drawn.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        return this;
    }
}
