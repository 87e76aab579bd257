// Stand-in in stubs/ for the AMap SDK class GeocodeResult (remote search service), written from the app's calls.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    /** Empty when nothing matches. */
    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
