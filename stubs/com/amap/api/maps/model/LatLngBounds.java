// Stand-in in stubs/ for the AMap SDK class LatLngBounds (map renderer), written from the app's calls:
// a box from its south-west to its north-east corner; one whose west edge lies east of its east edge
// spans the 180th meridian.
package com.amap.api.maps.model;

public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng p) {
        if (p.latitude < southwest.latitude || p.latitude > northeast.latitude) return false;
        if (southwest.longitude <= northeast.longitude) {
            return p.longitude >= southwest.longitude && p.longitude <= northeast.longitude;
        }
        return p.longitude >= southwest.longitude || p.longitude <= northeast.longitude;
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest.latitude + "," + southwest.longitude
                + ", northeast=" + northeast.latitude + "," + northeast.longitude + "}";
    }

    /** Grows a box around the points it is given. */
    public static class Builder {
        private double south = Double.NaN, west, north, east;

        public Builder include(LatLng p) {
            if (Double.isNaN(south)) {
                south = north = p.latitude;
                west = east = p.longitude;
            } else {
                south = Math.min(south, p.latitude);
                north = Math.max(north, p.latitude);
                west = Math.min(west, p.longitude);
                east = Math.max(east, p.longitude);
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(south)) throw new IllegalStateException("no points included");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
