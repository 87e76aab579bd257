// Stand-in in stubs/ for the AMap SDK class RegeocodeQuery (remote search service), written from the app's
// calls. The answer is the nearest place whatever the radius (a real service always names some street);
// the coordinate type is not converted.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String coordType) {
        this.point = point;
    }
}
