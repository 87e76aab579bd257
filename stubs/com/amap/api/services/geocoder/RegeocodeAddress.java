// Stand-in in stubs/ for the AMap SDK class RegeocodeAddress (remote search service), written from the app's calls.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /** Province, city, district and street, e.g. 湖北省武汉市武昌区蛇山西山坡特1号. */
    public String getFormatAddress() {
        return formatAddress;
    }
}
