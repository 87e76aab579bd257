// Stand-in in stubs/ for the AMap SDK class RouteSearch (remote route service), written from the app's
// calls: plans a drive or walk route from start to end as the path start -> corner (start's latitude,
// end's longitude) -> end, its distance the great-circle sum of the legs. The mode, via points and avoided areas and roads are not planned. The answer reaches the
// listener later on the main thread with code 1000; a missing start or end gives no path.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        Places.post(new Runnable() {
            @Override
            public void run() {
                FromAndTo ft = query.fromAndTo;
                List<DrivePath> paths = new ArrayList<>();
                List<LatLonPoint> line = path(ft);
                if (line != null) paths.add(new DrivePath(line, length(line)));
                if (listener != null) listener.onDriveRouteSearched(new DriveRouteResult(ft.from, ft.to, paths), Places.SUCCESS);
            }
        });
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        Places.post(new Runnable() {
            @Override
            public void run() {
                FromAndTo ft = query.fromAndTo;
                List<WalkPath> paths = new ArrayList<>();
                List<LatLonPoint> line = path(ft);
                if (line != null) paths.add(new WalkPath(line, length(line)));
                if (listener != null) listener.onWalkRouteSearched(new WalkRouteResult(ft.from, ft.to, paths), Places.SUCCESS);
            }
        });
    }

    private static List<LatLonPoint> path(FromAndTo ft) {
        if (ft.from == null || ft.to == null) return null;
        return Arrays.asList(ft.from, new LatLonPoint(ft.from.getLatitude(), ft.to.getLongitude()), ft.to);
    }

    private static float length(List<LatLonPoint> line) {
        float metres = 0;
        for (int i = 1; i < line.size(); i++) {
            LatLonPoint a = line.get(i - 1), b = line.get(i);
            metres += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
        }
        return metres;
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }
}
