// Stand-in in stubs/ for the AMap SDK class RegeocodeResult (remote search service), written from the app's calls.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    /** Null when the place list is empty. */
    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
