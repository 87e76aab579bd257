/*
 * Tests the message list and the company page inside FragmentContainActivity against TestBackend,
 * paging through touch gestures on their refresh layouts. module keeps the ActivityController in
 * host, so closeHost can pause, stop and destroy it after each test. drag sends a down, two moves
 * and an up to a layout, then moves the main looper 3 s on; loadMore first scrolls the list to its
 * last row so that an upward drag loads the next page. row, rows and unread read rows through the
 * adapter's getView, so they work for any position, laid out or not.
 */
package melrivik.com.exsun.exsuntrafficlawcompany;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.module.FragmentContainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.activity.MessageDetailsActivity;

import static melrivik.com.exsun.exsuntrafficlawcompany.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M1, M2 (messages) and C1 (company info) through the module host against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessagesCompanyJobsTest {

    /**
     * Set by module; stays null when a test opens no module, which closeHost checks.
     */
    private ActivityController<FragmentContainActivity> host;

    /**
     * Runs before each test, so each starts with TestBackend up and admin signed in.
     */
    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn("admin", "123456");
    }

    /** The messages and company fragments are app-wide single instances: the host is closed after each test. */
    @After
    public void closeHost() {
        // Runs the full shutdown order of pause, stop and destroy rather than destroy alone.
        if (host != null) host.pause().stop().destroy();
    }

    Activity module(String label) {
        host = Robolectric.buildActivity(FragmentContainActivity.class, new Intent().putExtra("moduleStr", label)).setup();
        return host.get();
    }

    /** Drags the refresh layout by dy pixels (down refreshes, up loads more) and lets its 3 s delay pass. */
    static void drag(View layout, float dy) {
        // All four events share the down time t and are 10 ms apart. For a layout 1000 px high and
        // dy of -600, y goes from 500 to 200 and then to -100.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Moving the clock 3 s on lets the layout's delay after release pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static void loadMore(Activity a, int refreshLayout, ListView list) {
        // The list must sit at its last row for an upward drag to load more; setSelection and idle
        // scroll it there first.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(a.findViewById(refreshLayout), -600);
    }

    /** The text of a view in row i, as the list's adapter binds it. */
    static String row(ListView list, int i, int id) {
        // Builds a fresh row view each call, so it reads the bound text for any position, even one
        // off screen.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    static Set<String> rows(ListView list, int id) {
        Set<String> texts = new HashSet<>();
        // Equal texts merge, so a size equal to the list count means every row's text differs.
        for (int i = 0; i < list.getCount(); i++) texts.add(row(list, i, id));
        return texts;
    }

    static boolean unread(ListView list, int i) {
        // A row counts as unread when its icon_task_state_list view is visible.
        return list.getAdapter().getView(i, null, list).findViewById(R.id.icon_task_state_list).getVisibility() == View.VISIBLE;
    }

    @Test
    public void messageListLoadsPageOneThenPageTwo() throws Exception {
        Activity a = module("消息");
        final ListView list = a.findViewById(R.id.lv_message);
        // Page one has 10 rows; the load-more adds the last 2, giving 12.
        waitFor(() -> list.getCount() == 10);
        assertEquals("新版本1.1.0已发布", row(list, 0, R.id.task_synopsis));
        loadMore(a, R.id.task_materialRefreshLayout, list);
        waitFor(() -> list.getCount() == 12);
        // Twelve distinct synopses show page two was appended rather than page one repeated.
        assertEquals(12, rows(list, R.id.task_synopsis).size());
        assertEquals("请各车辆按规定路线行驶", row(list, 11, R.id.task_synopsis));
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndTheListShowsIt() throws Exception {
        Activity a = module("消息");
        final ListView list = a.findViewById(R.id.lv_message);
        waitFor(() -> list.getCount() == 10);
        loadMore(a, R.id.task_materialRefreshLayout, list);
        waitFor(() -> list.getCount() == 12);
        // Row 0 starts unread; it is stored as entry 11 of the 12 Messages checked below.
        assertTrue(unread(list, 0));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The row click starts MessageDetailsActivity for a result; the recorded intent builds it
        // and later matches the result.
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity details = Robolectric.buildActivity(MessageDetailsActivity.class, open).setup().get();
        final TextView received = details.findViewById(R.id.message_time_receive);
        // The receive time appears once the details have loaded, after which the stored message
        // must be marked read.
        waitFor(() -> received.getText().length() > 0);
        assertEquals("系统管理员", ((TextView) details.findViewById(R.id.message_receive_name)).getText().toString());
        JsonElement stored = TestBackend.server().data().getAsJsonArray("Messages").get(11);
        assertTrue(stored.getAsJsonObject().get("IsRead").getAsBoolean());

        details.findViewById(R.id.message_detail_title_back_iv).performClick();
        // Back sets the details result; delivering it to a starts the reload that clears row 0's
        // unread icon.
        shadowOf(a).receiveResult(open, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        waitFor(() -> !unread(list, 0));
        // the reload replaces the list with page 1 instead of appending the current page again
        assertEquals(list.getCount(), rows(list, R.id.task_synopsis).size());
    }

    @Test
    public void companyHeaderAndVehiclesPageTwoAfterPageOneAndPullDownReloads() throws Exception {
        Activity a = module("企业信息");
        final ListView list = a.findViewById(R.id.lv_company_veh);
        final TextView name = a.findViewById(R.id.companyInfo_name);
        // Waits for both the header name and the first 10 vehicles.
        waitFor(() -> name.getText().length() > 0 && list.getCount() == 10);
        assertEquals(TestBackend.server().data().getAsJsonObject("Company").get("EnterpriseName").getAsString(),
                name.getText().toString());
        // 16 vehicles in total: page one brings 10 and page two the other 6.
        assertEquals("（16辆）", ((TextView) a.findViewById(R.id.result)).getText().toString());
        assertEquals("鄂A10001", row(list, 0, R.id.vehicle_num));

        loadMore(a, R.id.materialrefreshlayout, list);
        waitFor(() -> list.getCount() == 16);
        // Row 10 is the first of page two, so 鄂A10011 directly follows page one's ten plates.
        assertEquals("鄂A10011", row(list, 10, R.id.vehicle_num));

        // Scrolled to the top, a downward drag reloads, so the list falls back to page one's 10
        // rows.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(a.findViewById(R.id.materialrefreshlayout), 600);
        waitFor(() -> list.getCount() == 10);
    }

    @Test
    public void companyVehiclesPageThatFailedToLoadComesWithTheNextLoadMore() throws Exception {
        Activity a = module("企业信息");
        final ListView list = a.findViewById(R.id.lv_company_veh);
        waitFor(() -> list.getCount() == 10);
        // The base URL is kept so it can be put back after the failing load.
        String base = GlobalUrl.BASE_URL;
        GlobalUrl.BASE_URL = "http://127.0.0.1:1/api/";
        loadMore(a, R.id.materialrefreshlayout, list);
        // A CompanyVehList log entry marks the failed call as done before the URL is restored.
        waitFor(() -> !ShadowLog.getLogsForTag("CompanyVehList").isEmpty());
        GlobalUrl.BASE_URL = base;
        // The next load-more must bring the page that failed, so row 10 is 鄂A10011 and none is
        // skipped.
        loadMore(a, R.id.materialrefreshlayout, list);
        waitFor(() -> list.getCount() == 16);
        assertEquals("鄂A10011", row(list, 10, R.id.vehicle_num));
    }
}
