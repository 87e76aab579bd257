// Stand-in in stubs/ for the AMap SDK class BitmapDescriptor (map renderer), written from the app's calls:
// keeps the image it was made from, never drawn.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
