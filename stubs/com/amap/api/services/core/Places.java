// Part of the stand-ins in stubs/ for the AMap search and location SDKs (remote search service): the place
// list they search, read with Gson from stubs/com/amap/places.json (relative to the working directory),
// and the delivery of answers on the main thread, as the remote service's callbacks arrive.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Places {
    public static final String FILE = "stubs/com/amap/places.json";
    /** The code the service answers with when a request is handled, whether or not anything matched. */
    public static final int SUCCESS = 1000;

    private static List<Place> places;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Places() {
    }

    public static class Place {
        public String id, name, province, city, district, address;
        public double lat, lng;

        public String formatAddress() {
            return province + city + district + address;
        }

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }

        /** An empty city asks for any; "武汉" and "武汉市" name the same city. */
        public boolean inCity(String asked) {
            return asked == null || asked.isEmpty() || city.startsWith(asked) || asked.startsWith(city);
        }

        public double metresTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(latitude, longitude));
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(FILE)), StandardCharsets.UTF_8)) {
                places = Collections.unmodifiableList(Arrays.asList(new Gson().fromJson(in, Place[].class)));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the place list " + FILE, e);
            }
        }
        return places;
    }

    /** The place closest to the point, or null when the list is empty. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || p.metresTo(latitude, longitude) < best.metresTo(latitude, longitude)) best = p;
        }
        return best;
    }

    /** Runs the answer later on the main thread. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
