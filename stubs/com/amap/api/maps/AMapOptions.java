// Stand-in in stubs/ for the AMap SDK class AMapOptions (map renderer), written from the app's calls;
// the value is the map corner code the screens pass for the logo at the bottom right.
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;
}
