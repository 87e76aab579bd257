// Stand-in in stubs/ for the AMap SDK class BitmapDescriptor (map renderer), written from the app's calls:
// a marker image, never drawn.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
