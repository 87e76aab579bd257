// Stand-in in stubs/ for the AMap SDK class GeocodeQuery (remote search service), written from the app's calls.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
