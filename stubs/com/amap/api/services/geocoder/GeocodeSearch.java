// Stand-in in stubs/ for the AMap SDK class GeocodeSearch (remote search service), written from the app's
// calls: address to coordinates and coordinates to an address over the place list (see Places); answers
// reach the listener later on the main thread with code 1000, empty when nothing matches.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** The coordinate system the app asks for (it also passes the literal "autonavi"). */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Coordinates to the address of the nearest place. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Places.post(new Runnable() {
            @Override
            public void run() {
                Places.Place p = query.point == null ? null
                        : Places.nearest(query.point.getLatitude(), query.point.getLongitude());
                RegeocodeResult result = new RegeocodeResult(p == null ? null : new RegeocodeAddress(p.formatAddress()));
                if (listener != null) listener.onRegeocodeSearched(result, Places.SUCCESS);
            }
        });
    }

    /** An address to the places in the city whose name or address holds it, or that it names. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        Places.post(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> found = new ArrayList<>();
                String name = query.locationName == null ? "" : query.locationName.trim();
                for (Places.Place p : Places.all()) {
                    if (name.isEmpty() || !p.inCity(query.city)) continue;
                    String full = p.formatAddress();
                    if (p.name.contains(name) || full.contains(name) || name.contains(p.name) || name.contains(p.address)) {
                        found.add(new GeocodeAddress(p.point()));
                    }
                }
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(found), Places.SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
