// Stand-in in stubs/ for the AMap SDK interface AMapLocationListener (location device).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
