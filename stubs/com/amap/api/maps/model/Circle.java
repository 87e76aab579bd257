// Stand-in in stubs/ for the AMap SDK class Circle (map renderer), written from the app's calls: a circle
// on the map stand-in, kept, not drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Circle {
    private final List<Circle> layer;
    private LatLng center;
    private double radius;
    private boolean visible;

    /** Made by the map, which passes its live circle list. */
    public Circle(CircleOptions options, List<Circle> layer) {
        this.layer = layer;
        center = options.center;
        radius = options.radius;
        visible = options.visible;
        layer.add(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        layer.remove(this);
    }
}
