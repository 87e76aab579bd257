/*
 * Drives the history range query and the electronic fence screens through Robolectric against
 * TestBackend, reading results from each MapView's AMap, from list rows, toasts, started intents
 * and the data TestBackend stores. Every test signs in first. Tests that need a position set the
 * amap.location system property through locatedAt, and noLocation clears it after each test. The
 * helpers open a module inside FragmentContainActivity, fetch a map, read the stored Fences array,
 * fill and save the fence sheet, and run the place picker before handing its result back to the
 * calling screen by hand.
 */
package melrivik.com.exsun.exsuntrafficlawcompany;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.module.FragmentContainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.activity.AddElectronFenceActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RangeHistoryVehicleActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RoleMapPoiSearchActivity;

import static melrivik.com.exsun.exsuntrafficlawcompany.TestBackend.waitFor;
import static melrivik.com.exsun.exsuntrafficlawcompany.VehicleMapJobsTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs H1 (history range) and F1, F2 (fences) on the map stand-ins against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFenceJobsTest {

    /**
     * Runs before each test, so every test starts with TestBackend up and admin signed in with
     * password 123456.
     */
    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn("admin", "123456");
    }

    /**
     * System properties belong to the whole JVM, so a position left set here would still be set
     * for the next test.
     */
    @After
    public void noLocation() {
        System.clearProperty("amap.location");
    }

    /** Sets the location device and waits for its next fix (the first comes at the start, then one every 10 s). */
    static void locatedAt(String latLng) throws Exception {
        System.setProperty("amap.location", latLng);
        // The condition checks first and only moves the main looper's clock 10 s on when no
        // location is stored yet, so a stored location returns at once and each further pass
        // reaches the next periodic position.
        waitFor(() -> {
            if (MyApplication.getApp().getAppDBLocation() != null) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return false;
        });
    }

    /**
     * setup runs create, start and resume, so the module's fragment is on screen before the
     * activity is returned.
     */
    static Activity module(String label) {
        return Robolectric.buildActivity(FragmentContainActivity.class, new Intent().putExtra("moduleStr", label)).setup().get();
    }

    /**
     * A wrong id fails here with a ClassCastException, or with a NullPointerException when no such
     * view exists.
     */
    static AMap map(Activity a, int id) {
        return ((MapView) a.findViewById(id)).getMap();
    }

    /**
     * Tests read index 2 after a save: the fence map starts with one circle and one polygon and
     * its sheet with two rows, so a new fence follows the two already stored.
     */
    static JsonArray fences() {
        return TestBackend.server().data().getAsJsonArray("Fences");
    }

    /** Opens the fence sheet, names the fence, ticks "enter" and presses Save. */
    static void save(Activity add, String name) {
        // The bottom bar opens the fence sheet as a dialog; getLatestDialog finds it because it is
        // the last dialog shown.
        add.findViewById(R.id.layout_bottom_view_up).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_fence_name)).setText(name);
        ((CheckBox) sheet.findViewById(R.id.rb_check1)).setChecked(true);
        // Only rb_check1 is ticked. A save with no alarm type ticked is refused with a toast, as
        // aFenceNeedsAnAlarmTypeAndIsKeptWithAnEmptyName shows.
        sheet.findViewById(R.id.electron_fence_save).performClick();
    }

    /**
     * Opens the place search from view searchId of screen a, types the texts one after the other (before
     * any search answers), hands the first place listed back to a and returns how many were listed.
     */
    static int pickPlace(Activity a, int searchId, String... texts) throws Exception {
        a.findViewById(searchId).performClick();
        // The same recorded intent builds the picker and is later passed to receiveResult, so the
        // result is matched to this request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(RoleMapPoiSearchActivity.class, pick).setup().get();
        // Setting every text before any search answers means an earlier text's reply can arrive
        // after a later text was typed; the list must end up with the last text's places only.
        for (String text : texts) ((TextView) picker.findViewById(R.id.search_et)).setText(text);
        final ListView places = picker.findViewById(R.id.listview_poi);
        // Waits for the search reply to fill the list; an adapter alone is not enough, as it may
        // still be empty.
        waitFor(() -> places.getAdapter() != null && places.getCount() > 0);
        // Clicks the view the adapter builds for row 0 rather than calling performItemClick, so
        // the pick comes from the click handling that row view carries.
        places.getAdapter().getView(0, null, places).performClick();
        // Robolectric does not pass results between activities built separately, so the picker's
        // result code and intent are delivered to a here.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The count is read after the pick; with "武" then "武昌" it must be 1, the count for the
        // full text, not the 4 places "武" lists.
        return places.getCount();
    }

    @Test
    public void vehiclesThatWereInAPickedCircleDuringTheTimeRange() throws Exception {
        // The position is set before the screen opens, so the map starts from a known place rather
        // than without a location.
        locatedAt("30.58,114.30");
        Activity a = module("历史查询");
        pickPlace(a, R.id.poi_search_tv, "武昌站");
        final AMap map = map(a, R.id.main_map);
        // 30.52838 is the latitude of the picked station; waiting for the circle's centre there
        // shows the pick has moved it.
        waitFor(() -> map.getCircles().size() == 1 && map.getCircles().get(0).getCenter().latitude == 30.52838);
        // the radius bar, dragged to a fifth of its 5000 m (the time drawer closed, as it covers the bar's
        // lower half on this small screen), narrows the circle to 鄂A10001's stop at the station
        View handle = ((ViewGroup) a.findViewById(R.id.group_bar)).getChildAt(0);
        handle.performClick();
        // Idling lets the drawer finish closing before the drag, so the touch reaches the bar.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(a.findViewById(R.id.verticalSeekbar), 0.2f);
        // 0.2 of the bar's 5000 m gives 1000 m; a delta of 0 makes the radius check exact.
        assertEquals(1000, map.getCircles().get(0).getRadius(), 0);
        // A second click on the handle brings the drawer back, so the time buttons can be pressed.
        handle.performClick();

        // rb_5 picks a time range; without one the query is refused, as
        // historyQueryNeedsATimeAndReportsAFailedCall shows.
        a.findViewById(R.id.rb_5).performClick();
        a.findViewById(R.id.query_btn).performClick();
        // The query only records the start of RangeHistoryVehicleActivity, so the test builds that
        // screen from the recorded intent.
        Activity result = Robolectric.buildActivity(RangeHistoryVehicleActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        final ListView list = result.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        // A set ignores row order and repeated rows, so the check means exactly one distinct plate
        // was listed.
        Set<String> plates = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            plates.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.vehicle_no)).getText().toString());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("鄂A10001")), plates);
    }

    @Test
    public void placeTypedQuicklyAfterTheMapLoadedWithoutAFixMovesTheCircle() throws Exception {
        Activity a = module("历史查询");
        // The condition is already true, so the screen has loaded with no position stored when
        // locatedAt sets one next.
        waitFor(() -> true);
        locatedAt("30.58,114.30");
        // "武" lists four places; its answer comes after "武昌" was typed
        assertEquals(1, pickPlace(a, R.id.poi_search_tv, "武", "武昌"));
        final AMap map = map(a, R.id.main_map);
        waitFor(() -> map.getCircles().size() == 1 && map.getCircles().get(0).getCenter().latitude == 30.52838);
    }

    @Test
    public void historyQueryNeedsATimeAndReportsAFailedCall() throws Exception {
        Activity a = module("历史查询");
        // No time button is pressed yet, so the query shows a toast and starts no screen.
        a.findViewById(R.id.query_btn).performClick();
        assertEquals("请设置时间区域", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.rb_1).performClick();
        a.findViewById(R.id.query_btn).performClick();
        // The API is pointed at port 1 of the local host after the query was pressed but before
        // the result screen is built, so only that screen's call cannot reach TestBackend.
        GlobalUrl.BASE_URL = "http://127.0.0.1:1/api/";
        Robolectric.buildActivity(RangeHistoryVehicleActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        waitFor(() -> "网络连接错误，请检查网络!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fencesShownAndHiddenFromTheSheet() throws Exception {
        Activity a = module("电子围栏");
        final AMap map = map(a, R.id.map);
        // One circle and one polygon, one per stored fence; both must be drawn before the sheet is
        // opened.
        waitFor(() -> map.getCircles().size() == 1 && map.getPolygons().size() == 1);
        a.findViewById(R.id.layout_bottom_view_up).performClick();
        final ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // Counts laid-out children, so the wait holds until both fence rows are drawn in the
        // sheet.
        waitFor(() -> sheet.getChildCount() == 2);
        Marker pin = null;
        // The circle fence's marker is found by its snippet, which carries the fence name.
        for (Marker m : map.getMarkers()) if ("武昌站工地围栏".equals(m.getSnippet())) pin = m;

        // Row 0's switch hides its circle and marker together; a second click shows both again.
        sheet.getChildAt(0).findViewById(R.id.bottomview_switch).performClick();
        assertFalse(map.getCircles().get(0).isVisible());
        assertFalse(pin.isVisible());
        sheet.getChildAt(0).findViewById(R.id.bottomview_switch).performClick();
        assertTrue(map.getCircles().get(0).isVisible() && pin.isVisible());

        // Row 1 gives the "此围栏不可编辑" toast, while row 0 starts the edit screen with fenceId 1; the
        // default 0 of getIntExtra would mean no id was passed.
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
        assertEquals("此围栏不可编辑", ShadowToast.getTextOfLatestToast());
        sheet.performItemClick(sheet.getChildAt(0), 0, 0);
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("fenceId", 0));
    }

    @Test
    public void placePickedAfterTheFenceMapLoadedWithoutAFixMovesIt() throws Exception {
        Activity a = module("电子围栏");
        waitFor(() -> true);
        locatedAt("30.58,114.30");
        pickPlace(a, R.id.search_address, "武昌站");
        // On the fence map the pick is checked through the camera target, not a circle, with an
        // exact latitude match.
        assertEquals(30.52838, map(a, R.id.map).getCameraPosition().target.latitude, 0);
    }

    @Test
    public void fenceAddedThenEditedComesBackWithTheSameCentreAndRadius() throws Exception {
        // This position becomes the new fence's centre, checked again after the edit.
        locatedAt("30.54482,114.30256");
        final Activity add = Robolectric.buildActivity(AddElectronFenceActivity.class).setup().get();
        final TextView count = add.findViewById(R.id.my_title);
        // The title counts what lies within the radius; its 2500 m text shows the screen has its
        // position and starting radius.
        waitFor(() -> count.getText().toString().startsWith("附近2500米内有"));
        // 0.2 of the bar gives 1000 m here, confirmed by the title before saving.
        drag(add.findViewById(R.id.verticalSeekbar), 0.2f);
        waitFor(() -> count.getText().toString().startsWith("附近1000米内有"));
        save(add, "黄鹤楼围栏");
        // A successful save finishes the add screen and starts the next screen with a hintText
        // extra.
        waitFor(add::isFinishing);
        assertEquals("电子围栏创建成功", shadowOf(add).getNextStartedActivity().getStringExtra("hintText"));
        int id = fences().get(2).getAsJsonObject().get("Id").getAsInt();

        // Passing fenceId opens the same screen loaded from the stored fence instead of empty.
        final Activity edit = Robolectric.buildActivity(AddElectronFenceActivity.class, new Intent().putExtra("fenceId", id)).setup().get();
        final AMap editMap = map(edit, R.id.add_electron_map);
        // Waits for the stored centre's latitude, then checks that the stored radius came back as
        // 1000 m.
        waitFor(() -> editMap.getCircles().size() == 1 && editMap.getCircles().get(0).getCenter().latitude == 30.54482);
        assertEquals(1000, editMap.getCircles().get(0).getRadius(), 0);
        edit.findViewById(R.id.layout_bottom_view_up).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("黄鹤楼围栏", ((TextView) sheet.findViewById(R.id.et_fence_name)).getText().toString());
        assertTrue(((CheckBox) sheet.findViewById(R.id.rb_check1)).isChecked());
        // Saving with name, type and shape unchanged must keep the centre and radius, which the
        // fence map checks below.
        sheet.findViewById(R.id.electron_fence_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("电子围栏修改成功", shadowOf(edit).getNextStartedActivity().getStringExtra("hintText"));

        final AMap fenceMap = map(module("电子围栏"), R.id.map);
        // A freshly opened fence module now draws two circles; the one at index 1 is the fence
        // added here.
        waitFor(() -> fenceMap.getCircles().size() == 2);
        Circle circle = fenceMap.getCircles().get(1);
        assertEquals(30.54482, circle.getCenter().latitude, 0);
        assertEquals(114.30256, circle.getCenter().longitude, 0);
        // Centre coordinates must match exactly, while the radius may differ by up to 0.5 m.
        assertEquals(1000, circle.getRadius(), 0.5);
    }

    @Test
    public void aFenceNeedsAnAlarmTypeAndIsKeptWithAnEmptyName() throws Exception {
        locatedAt("30.54482,114.30256");
        final Activity add = Robolectric.buildActivity(AddElectronFenceActivity.class).setup().get();
        final TextView count = add.findViewById(R.id.my_title);
        waitFor(() -> count.getText().toString().startsWith("附近2500米内有"));
        add.findViewById(R.id.layout_bottom_view_up).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_fence_name)).setText("");
        // The name is empty and no alarm type is ticked: the type toast appears and the screen
        // stays open.
        sheet.findViewById(R.id.electron_fence_save).performClick();
        assertEquals("请选择报警类型", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((CheckBox) sheet.findViewById(R.id.rb_check1)).setChecked(true);
        // With rb_check1 ticked the empty name is accepted and the screen finishes.
        sheet.findViewById(R.id.electron_fence_save).performClick();
        waitFor(add::isFinishing);
        JsonObject fence = fences().get(2).getAsJsonObject();
        assertEquals("", fence.get("FenceName").getAsString());
        // The stored fence keeps its empty name and carries three FenceAlarmInfo entries.
        assertEquals(3, fence.getAsJsonArray("FenceAlarmInfo").size());
        final AMap fenceMap = map(module("电子围栏"), R.id.map);
        // The empty-named fence still appears on the fence map as a second circle.
        waitFor(() -> fenceMap.getCircles().size() == 2);
    }
}
