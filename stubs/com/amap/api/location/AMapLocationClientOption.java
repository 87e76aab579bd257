// Stand-in in stubs/ for the AMap SDK class AMapLocationClientOption (location device): without an
// interval the client reports one fix.
package com.amap.api.location;

public class AMapLocationClientOption {
    long interval;

    /** Milliseconds between fixes. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
