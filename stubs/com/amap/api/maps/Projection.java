// Stand-in in stubs/ for the AMap SDK class Projection (map renderer), written from the app's calls: a
// linear mapping between the camera and the view's pixels. The camera target sits at the view's centre;
// one degree (of latitude or longitude) is 256 * 2^zoom / 360 pixels; north is up.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final double pxPerDegree;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        pxPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
    }

    public Point toScreenLocation(LatLng p) {
        return new Point(
                (int) Math.round(width / 2.0 + (p.longitude - camera.target.longitude) * pxPerDegree),
                (int) Math.round(height / 2.0 - (p.latitude - camera.target.latitude) * pxPerDegree));
    }

    public LatLng fromScreenLocation(Point p) {
        return new LatLng(camera.target.latitude - (p.y - height / 2.0) / pxPerDegree,
                camera.target.longitude + (p.x - width / 2.0) / pxPerDegree);
    }

    LatLngBounds visibleBounds() {
        return new LatLngBounds(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0)));
    }
}
