/*
 * Robolectric tests that drive the app's vehicle map, vehicle lists, plate and place search, and
 * route screens. They build activities, send synthetic touches and clicks, and then check views,
 * started intents, toasts and map state. Before every test, setUp calls TestBackend.start and then
 * signs in. The helpers tap, drag and pull dispatch down, move and up MotionEvent sequences; rows
 * reads a RecyclerView's adapter count; mapScreen opens the map module and waits for its car
 * count. Tests advance the main looper to let timed work run, and pass results between activities
 * with getNextStartedActivity and receiveResult.
 */
package melrivik.com.exsun.exsuntrafficlawcompany;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.module.FragmentContainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RoleMapPoiSearchActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.LocationInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.QueryListActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.ScreenCarListActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.NavigationActivity;

import static melrivik.com.exsun.exsuntrafficlawcompany.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs V1-V3 and V11: vehicle map, vehicle lists, search, route screen. */
@RunWith(RobolectricTestRunner.class)
public class VehicleMapJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from a started backend that is already
        // signed in with these fixed credentials.
        TestBackend.start();
        TestBackend.signIn("admin", "123456");
    }

    /**
     * Sends a zero-length press: both events share down time and event time t. The coordinates are
     * in v's own space because the events go straight to v, not through its window.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Draws a finger along the bar, through its window, from the middle of its track to that fraction of it. */
    static void drag(SeekBar bar, float fraction) {
        // y is the bar's vertical middle. The start x is half the width; the end x is a fraction
        // of the track between the paddings. Example: width 200, paddings 10 and 10, fraction 0.2
        // gives end x = 10 + 0.2 × 180 = 46, with start x 100.
        float y = bar.getHeight() / 2f, left = bar.getPaddingLeft();
        float[] p = {bar.getWidth() / 2f, y, left + fraction * (bar.getWidth() - left - bar.getPaddingRight()), y};
        View root = bar.getRootView();
        // Maps both points from the bar's coordinates up to the root's. Each view's transform
        // matrix is applied first, then its offset in the parent minus the parent's scroll. The
        // loop stops at root, so root's own position is not added.
        for (View v = bar; v != root; v = (View) v.getParent()) {
            v.getMatrix().mapPoints(p);
            // Steps over the two (x, y) pairs in p, at indices 0 and 2.
            for (int i = 0; i < 4; i += 2) {
                p[i] += v.getLeft() - ((View) v.getParent()).getScrollX();
                p[i + 1] += v.getTop() - ((View) v.getParent()).getScrollY();
            }
        }
        long t = SystemClock.uptimeMillis();
        // The gesture goes to the root view, so it passes through normal window dispatch down to
        // the bar. MOVE and UP keep down time t and come 100 ms and 200 ms later.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    static LatLng end(java.util.List<LatLng> line) {
        // The last point of a polyline. An empty list makes get(-1) fail.
        return line.get(line.size() - 1);
    }

    /** Drags a finger over the search list's refresh layout: down to pull to refresh, up to load more. */
    static void pull(Activity a, float fromY, float toY) {
        View refresh = a.findViewById(R.id.materialrefreshlayout);
        long t = SystemClock.uptimeMillis();
        // All three events share time t and a fixed x of 100; only y changes between fromY and
        // toY.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, toY, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Needs an adapter already set on the recycler view; a null adapter makes this throw.
        return list.getAdapter().getItemCount();
    }

    static Activity mapScreen() throws Exception {
        // setup() runs the activity through create, start, resume and visible. The moduleStr extra
        // is the value these tests use to reach the vehicle map.
        Activity a = Robolectric.buildActivity(FragmentContainActivity.class, new Intent().putExtra("moduleStr", "查车")).setup().get();
        TextView num = a.findViewById(R.id.vehicle_num);
        // Wuhan centre, 2500 m: 鄂A10001..鄂A10005 in the data
        waitFor(() -> "5".equals(num.getText().toString()));
        // Returns only after the count view reads 5, the number of cars noted above.
        return a;
    }

    @Test
    public void mapCountsTheCircleDrawsCarsAndListsThem() throws Exception {
        Activity a = mapScreen();
        // The title carries both the circle's radius and the car count that mapScreen waited for.
        assertEquals("附近2500米内有5辆车", ((TextView) a.findViewById(R.id.my_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.back).getVisibility());
        TextView address = a.findViewById(R.id.my_address);
        waitFor(() -> address.getText().toString().startsWith("湖北省武汉市"));

        // car markers every 10 s; a marker opens its dialog, then the vehicle detail
        MapView mapView = a.findViewById(R.id.main_map);
        AMap map = mapView.getMap();
        // a tap on the map (no car there yet) hides the info panel
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.info_window).getVisibility());
        // Moves the main looper clock 10 s ahead so the timed marker refresh gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> map.getMarkers().size() == 16);
        Marker m = null;
        // Keeps the last marker whose latitude is exactly 30.5625. If none matches, m stays null
        // and getPosition below throws.
        for (Marker k : map.getMarkers()) {
            if (k.getPosition().latitude == 30.5625) m = k;
        }
        // Turns the marker's position into screen pixels through the map projection, so the tap
        // lands on the marker.
        Point p = map.getProjection().toScreenLocation(m.getPosition());
        tap(mapView, p.x, p.y);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("鄂A10001", ((TextView) d.findViewById(R.id.tv0)).getText().toString());
        d.findViewById(R.id.btn_ok).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call after the count
        // click yields the list intent and not this one.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(VehicleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is keyed by the device number extra, not by the plate shown in the
        // dialog.
        assertEquals("13900000001", detail.getStringExtra("DEVICENUM"));

        // V2: the count opens the circle's list; 未密闭 keeps 鄂A10003
        a.findViewById(R.id.car_num_layout).performClick();
        Intent listIntent = shadowOf(a).getNextStartedActivity();
        // Builds the list activity from the captured intent, as if the system had started it.
        Activity list = Robolectric.buildActivity(ScreenCarListActivity.class, listIntent).setup().get();
        assertEquals(5, rows(list));
        list.findViewById(R.id.car_weimibi).performClick();
        assertEquals(1, rows(list));

        // the radius bar, dragged to a fifth of its 5000 m, shrinks the circle and counts again
        drag(a.findViewById(R.id.verticalSeekbar), 0.2f);
        // A delta of 0 demands exactly 0.2 × 5000 = 1000 m, so any rounding in the drag-to-radius
        // mapping would fail here.
        assertEquals(1000, map.getCircles().get(0).getRadius(), 0);
        // Only the prefix is checked, because the count inside the new circle is not asserted.
        waitFor(() -> ((TextView) a.findViewById(R.id.my_title)).getText().toString().startsWith("附近1000米内有"));
    }

    @Test
    public void statusListShowsTheDrivingVehicles() throws Exception {
        // An empty time extra goes with TypeId s2; the title asserted below is the
        // driving-vehicles one.
        Intent i = new Intent().putExtra("TypeId", "s2").putExtra("time", "");
        Activity a = Robolectric.buildActivity(ScreenCarListActivity.class, i).setup().get();
        waitFor(() -> rows(a) == 5);
        assertEquals("行驶车辆", ((TextView) a.findViewById(R.id.title_center_text)).getText().toString());
    }

    @Test
    public void searchFindsPlateAndLoadMoreAddsPage2() throws Exception {
        Activity a = Robolectric.buildActivity(QueryListActivity.class).setup().get();
        // The first page holds 15 rows.
        waitFor(() -> rows(a) == 15);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Scrolls to the last row of page 1 (index 14); idle lets that layout pass run before the
        // drag.
        list.scrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idle();
        // Dragging from y 400 up to 100 is the upward load-more gesture.
        pull(a, 400, 100);
        // Page 2 adds one row, for 16 in total.
        waitFor(() -> rows(a) == 16);
        // the list stays where it was scrolled to
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A first visible position above 0 shows that appending the page did not send the list
        // back to the top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        ((EditText) a.findViewById(R.id.input_carnumber)).setText("10006");
        a.findViewById(R.id.search).performClick();
        // Also waits for row 0's view holder to be laid out; before that it is null and cannot be
        // clicked.
        waitFor(() -> rows(a) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The extra key is read as spelled, VEHICENUM.
        assertEquals("鄂A10006", shadowOf(a).getNextStartedActivity().getStringExtra("VEHICENUM"));
    }

    @Test
    public void placeSearchMovesTheMapToThePlace() throws Exception {
        Activity mapActivity = mapScreen();
        // Tapping the search field on the map starts the search activity. Its intent is kept both
        // to build that activity and later to return the result to the map.
        mapActivity.findViewById(R.id.input_carnumber).performClick();
        Intent search = shadowOf(mapActivity).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(QueryListActivity.class, search).setup().get();
        // After the soudidian click, the same text field and search button give rows with a
        // place_name view.
        a.findViewById(R.id.soudidian).performClick();
        ((EditText) a.findViewById(R.id.input_carnumber)).setText("黄鹤楼");
        a.findViewById(R.id.search).performClick();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // a second search replaces the first one's places
        ((EditText) a.findViewById(R.id.input_carnumber)).setText("武昌站");
        a.findViewById(R.id.search).performClick();
        // The row count is 1 after either search, so the test also checks the row's text. That
        // guards against still seeing the first search's place.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && "武昌站".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.place_name)).getText().toString()));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_layout).performClick();
        Intent result = shadowOf(a).getResultIntent();
        // The chosen place comes back as a LocationInfo under the extra key "111".
        LocationInfo place = (LocationInfo) result.getSerializableExtra("111");
        assertEquals(30.52838, place.getLat(), 1e-6);

        // Delivers that result intent to the map activity with RESULT_OK, paired with the original
        // request intent.
        shadowOf(mapActivity).receiveResult(search, Activity.RESULT_OK, result);
        AMap map = ((MapView) mapActivity.findViewById(R.id.main_map)).getMap();
        // Waits on longitude, since the camera moves after the result arrives; latitude is
        // asserted once that has happened.
        waitFor(() -> Math.abs(map.getCameraPosition().target.longitude - 114.31716) < 1e-6);
        assertEquals(30.52838, map.getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void routeScreenPlansFromTheFallbackStartAndToAPickedPlace() throws Exception {
        Activity a = Robolectric.buildActivity(NavigationActivity.class, new Intent().putExtra("addressTAG", "武昌站")).setup().get();
        AMap map = ((MapView) a.findViewById(R.id.mapview)).getMap();
        // no stored fix: the start is the fixed point in Wuhan
        LatLng start = map.getMarkers().get(0).getPosition();
        assertEquals(30.575, start.latitude, 0.001);
        assertEquals(114.305, start.longitude, 0.001);
        // Picking driving starts route planning. The distance text is then expected as digits, one
        // decimal place and 千米.
        a.findViewById(R.id.drive_selecter).performClick();
        TextView distance = a.findViewById(R.id.distance);
        waitFor(() -> distance.getText().toString().matches("\\d+\\.\\d千米"));
        assertEquals(1, map.getPolylines().size());

        // a place picked in the search becomes the target
        a.findViewById(R.id.input).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(RoleMapPoiSearchActivity.class.getName(), pick.getComponent().getClassName());
        // Answers the picker with result code 5 and Lat, Lon and Title extras, standing in for the
        // search screen's reply.
        shadowOf(a).receiveResult(pick, 5, new Intent().putExtra("Lat", 30.54482).putExtra("Lon", 114.30256).putExtra("Title", "黄鹤楼"));
        assertEquals("黄鹤楼", ((TextView) a.findViewById(R.id.workplace_name)).getText().toString());
        a.findViewById(R.id.walk_selecter).performClick();
        // The walk route's last point must match the picked longitude exactly (a double ==). That
        // shows the route now ends at the picked place.
        waitFor(() -> map.getPolylines().size() == 1 && end(map.getPolylines().get(0).getPoints()).longitude == 114.30256);
    }

    @Test
    public void routeStartsFromTheLatestLocationFix() throws Exception {
        // System properties are JVM-wide, so this one is set before the activity is built and
        // removed in finally. Later tests in the same run then do not see it.
        System.setProperty("amap.location", "30.52838,114.31716");
        try {
            Activity a = Robolectric.buildActivity(NavigationActivity.class, new Intent().putExtra("addressTAG", "黄鹤楼")).setup().get();
            AMap map = ((MapView) a.findViewById(R.id.mapview)).getMap();
            // the next fix of the location device reaches the open route screen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            a.findViewById(R.id.drive_selecter).performClick();
            waitFor(() -> map.getPolylines().size() == 1);
            // The route's first point carries the property's longitude, so planning started from
            // that fix and not from the fallback point.
            assertEquals(114.31716, map.getPolylines().get(0).getPoints().get(0).longitude, 1e-6);
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void emptyPlaceTextAsksForInputAndAnUnknownPlateFindsNothing() throws Exception {
        Activity a = Robolectric.buildActivity(QueryListActivity.class).setup().get();
        waitFor(() -> rows(a) == 15);
        ((EditText) a.findViewById(R.id.input_carnumber)).setText("鄂Z99999");
        a.findViewById(R.id.search).performClick();
        // The toast comes after the search call completes, so the test waits for it; the list is
        // then expected to be empty.
        waitFor(() -> "没有发现相应记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(a));

        ((EditText) a.findViewById(R.id.input_carnumber)).setText(" ");
        a.findViewById(R.id.soudidian).performClick();
        a.findViewById(R.id.search).performClick();
        // Asserted without waiting, so the empty-input toast must appear synchronously on the
        // click.
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        // a pull-down with no text ends, so the next one, with a place, searches
        pull(a, 100, 400);
        ((EditText) a.findViewById(R.id.input_carnumber)).setText("黄鹤楼");
        // The second pull-down, now with text in the field, must produce the one matching place.
        pull(a, 100, 400);
        waitFor(() -> rows(a) == 1);
    }

    @Test
    public void aFailedSearchSaysSo() throws Exception {
        // Points BASE_URL at port 1 on localhost so the request fails to connect. BASE_URL is a
        // static field, so the new value stays for the rest of the JVM unless something sets it
        // again.
        GlobalUrl.BASE_URL = "http://127.0.0.1:1/api/";
        Activity a = Robolectric.buildActivity(QueryListActivity.class).setup().get();
        waitFor(() -> "未查询到数据，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(a) == 0);
    }
}
