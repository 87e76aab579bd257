// Stand-in in stubs/ for the AMap SDK class BusRouteResult (remote route service), written from the app's
// calls: the app names it only in its listener; no bus route is ever planned.
package com.amap.api.services.route;

public class BusRouteResult {
    private BusRouteResult() {
    }
}
