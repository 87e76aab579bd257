// Stand-in in stubs/ for the AMap SDK class AMap (map renderer), written from the app's calls: the map
// behind a MapView. It draws nothing but keeps the camera and the markers, circles, lines and polygons
// added to it, and calls the app's listeners as a real map does:
// - map loaded: once, after the view is first laid out;
// - camera change + change finish: after each moveCamera, posted to the main thread as a finished move;
// - a tap on the view (touch down and up within the touch slop, see MapView.onTouchEvent) goes through
//   the Projection: on the topmost visible marker within TAP_RADIUS_PX of its projected position it is a
//   marker click, anywhere else a map click at fromScreenLocation of the tapped pixel.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {
    public static final int TAP_RADIUS_PX = 30;
    static final float MIN_ZOOM = 3, MAX_ZOOM = 19;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    boolean destroyed;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        camera = apply(update);
        final CameraPosition moved = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || cameraChangeListener == null) return;
                cameraChangeListener.onCameraChange(moved);
                cameraChangeListener.onCameraChangeFinish(moved);
            }
        });
    }

    private CameraPosition apply(CameraUpdate u) {
        if (u.bounds == null) {
            return new CameraPosition(u.target != null ? u.target : camera.target,
                    Float.isNaN(u.zoom) ? camera.zoom : u.zoom);
        }
        LatLngBounds b = u.bounds;
        LatLng centre = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                (b.southwest.longitude + b.northeast.longitude) / 2);
        int w = view.getWidth() - 2 * u.padding, h = view.getHeight() - 2 * u.padding;
        float zoom = MAX_ZOOM;
        while (zoom > MIN_ZOOM) {
            LatLngBounds seen = new Projection(new CameraPosition(centre, zoom), w, h).visibleBounds();
            if (seen.contains(b.southwest) && seen.contains(b.northeast)) break;
            zoom--;
        }
        return new CameraPosition(centre, zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(options, circles);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, polylines);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options, polygons);
    }

    /** Takes every marker, circle, line and polygon off the map. */
    public void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
        polygons.clear();
    }

    /** What is on the map now, markers in drawing order (last on top). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons));
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    void loaded() {
        if (!destroyed && mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }

    void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.isVisible() || m.getPosition() == null) continue;
            Point p = projection.toScreenLocation(m.getPosition());
            if (Math.hypot(p.x - x, p.y - y) <= TAP_RADIUS_PX) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(m);
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Kept by the map; with no renderer there is no info window to build from it. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
