// Stand-in in stubs/ for the AMap SDK class BitmapDescriptorFactory (map renderer), written from the app's calls.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
