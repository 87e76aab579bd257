// Stand-in in stubs/ for the AMap SDK class CircleOptions (map renderer), written from the app's calls:
// keeps the centre, radius and visibility a circle is added with; the look is not drawn.
package com.amap.api.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    boolean visible = true;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public CircleOptions zIndex(float zIndex) {
        return this;
    }

    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
