// Stand-in in stubs/ for the AMap SDK class SuggestionCity (remote search service), written from the app's
// calls: another city where a keyword that found nothing in the asked city has places.
package com.amap.api.services.core;

public class SuggestionCity {
    private final String cityName;

    public SuggestionCity(String cityName) {
        this.cityName = cityName;
    }
}
