// Stand-in in stubs/ for the AMap SDK class CameraUpdate (map renderer), written from the app's calls: a
// camera move that AMap.moveCamera applies. A null target or NaN zoom keeps the current one; a box asks
// for the closest view that shows it.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
