/*
 * Drives VehicleDetailActivity, opened with a plate and a device number, through its ViewPager
 * tabs against the in-process backend. tab() pages to a fragment and waits for its view, page()
 * returns that view, and tests read texts, rows, seekbar progress and toasts from it, passing
 * started intents and results on by hand because Robolectric only records them. Covered are live
 * state, track playback with its time and minimum-speed dialog, the page picker, the repair tab
 * and texts sent to a device. The minimum speed is static, so @After resets it, and BASE_URL
 * changes made by a test are undone by the next start().
 */
package melrivik.com.exsun.exsuntrafficlawcompany;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.SetRegIdInfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.module.FragmentContainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.loginFunction.activity.LoginActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.repairsFunction.fragment.RepairsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.SearchAllActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.dialog.HistoryTimeSetDialog;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.trajectory.ReloadTrajectoryFragmente;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.trajectory.TripRecordFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.NavigationActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.hint.SubmitSuccessHint;

import static melrivik.com.exsun.exsuntrafficlawcompany.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs V4-V10: the vehicle detail screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailJobsTest {

    /**
     * Each test starts with the data file's data and a token in GlobalUrl.TOKEN_CHANGE.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.signIn("admin", "123456");
    }

    /**
     * Without this reset a minimum speed set by one test would filter the track points of the
     * next.
     */
    @After
    public void tearDown() {
        // the minimum speed is kept for the process (static)
        ReloadTrajectoryFragmente.setmSpeed(0);
    }

    /**
     * The plate goes in VEHICENUM and the device number in DEVICENUM.
     */
    static Activity detail(String plate, String device) {
        Intent i = new Intent().putExtra("VEHICENUM", plate).putExtra("DEVICENUM", device);
        return Robolectric.buildActivity(VehicleDetailActivity.class, i).setup().get();
    }

    /**
     * Pages to tab n, then asks the adapter for the fragment at n; waiting for its view assumes
     * getItem returns the instance the pager shows.
     */
    static Fragment tab(Activity a, int n) throws Exception {
        ViewPager pager = a.findViewById(R.id.fragment_page);
        pager.setCurrentItem(n);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(n);
        waitFor(() -> f.getView() != null);
        return f;
    }

    static View page(Activity a, int n) throws Exception {
        return tab(a, n).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The recyclerview must already have an adapter, otherwise this throws.
     */
    static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /**
     * Depth-first search for the first text view whose text is exactly s; null if none.
     */
    static View withText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void pagePickerJumpsToATabOrOpensAModule() throws Exception {
        Activity a = detail("鄂A10006", "13900000006");
        // The title shows the plate.
        assertEquals("鄂A10006", text(a.findViewById(R.id.titleutil), R.id.title_center_text));
        // The title icon starts SearchAllActivity, the page picker.
        a.findViewById(R.id.title_right_iv).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        Activity all = Robolectric.buildActivity(SearchAllActivity.class, pick).setup().get();
        // all_1 opens a module rather than a tab: FragmentContainActivity with moduleStr 报警统计.
        all.findViewById(R.id.all_1).performClick();
        Intent module = shadowOf(all).getNextStartedActivity();
        assertEquals(FragmentContainActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("报警统计", module.getStringExtra("moduleStr"));
        shadowOf(Looper.getMainLooper()).idle();
        // this_5 picks tab 5, and its result, delivered by hand, moves the pager there.
        all.findViewById(R.id.this_5).performClick();
        shadowOf(a).receiveResult(pick, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        assertEquals(5, ((ViewPager) a.findViewById(R.id.fragment_page)).getCurrentItem());
    }

    @Test
    public void liveStateShowsThePlaceAndNavigatesThere() throws Exception {
        Activity a = detail("鄂A10001", "13900000001");
        View v = page(a, 0);
        // The address arrives with the live-state answer, hence the wait.
        waitFor(() -> "武汉市武昌区,临江大道黄鹤楼北".equals(text(v, R.id.destination)));
        assertEquals("45km/h", text(v, R.id.sudu));
        assertEquals("行驶", text(v, R.id.xihuo));
        // Clicking the address starts NavigationActivity with it in addressTAG.
        v.findViewById(R.id.destination).performClick();
        Intent nav = shadowOf(a).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals("武汉市武昌区,临江大道黄鹤楼北", nav.getStringExtra("addressTAG"));
    }

    @Test
    public void liveStateOfAnUnknownVehicleOpensNoRoute() throws Exception {
        Activity a = detail("鄂A99999", "13900000099");
        View v = page(a, 0);
        // Waits until the call has ended; the unknown plate leaves no address.
        TestBackend.settle();
        v.findViewById(R.id.destination).performClick();
        // With no address, no navigation is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void trackPlaysPausesWhenTheTabIsLeftAndEndsOnTheLastPoint() throws Exception {
        Activity a = detail("鄂A10001", "13900000001");
        View v = page(a, 1);
        // The seekbar appears only once the tab's view is built.
        waitFor(() -> v.findViewById(R.id.seekbar) != null);
        SeekBar bar = v.findViewById(R.id.seekbar);
        // today's 6 points of 鄂A10001
        waitFor(() -> bar.getMax() == 5);
        // Starts playback; 250 ms of looper time move it past the first point but not to the last.
        v.findViewById(R.id.play_root).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        int at = bar.getProgress();
        assertTrue(at > 0 && at < 5);

        // Switching the inner tag to the trip list pauses playback: a second later the progress
        // has not moved.
        v.findViewById(R.id.radio_custom_tag_1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(at, bar.getProgress());
        // The trip list has one trip.
        waitFor(() -> rows(v.findViewById(R.id.frame_layout)) == 1);

        v.findViewById(R.id.radio_custom_tag_0).performClick();
        v.findViewById(R.id.daohang).performClick();
        assertEquals(NavigationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Resumes; one second reaches the last point, index 5.
        v.findViewById(R.id.play_root).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5, bar.getProgress());
        assertTrue(text(v, R.id.now_location).startsWith("临江大道黄鹤楼北总计:"));
        // 45 is the speed of the last of the six points (0,30,55,48,20,45).
        assertEquals("45", text(v, R.id.speed_1));
    }

    @Test
    public void minimumSpeedDropsSlowerPointsAndIsShownAgain() throws Exception {
        Activity a = detail("鄂A10001", "13900000001");
        View v = page(a, 1);
        waitFor(() -> v.findViewById(R.id.seekbar) != null);
        SeekBar bar = v.findViewById(R.id.seekbar);
        waitFor(() -> bar.getMax() == 5);
        // The reload icon starts the time and speed dialog.
        v.findViewById(R.id.reload).performClick();
        Intent set = shadowOf(a).getNextStartedActivity();
        Activity d = Robolectric.buildActivity(HistoryTimeSetDialog.class, set).setup().get();
        // The speed field opens a picker dialog with one wheel.
        d.findViewById(R.id.speed).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheels = picker.getWindow().getDecorView();
        NumberPicker wheel = findPicker(wheels);
        wheel.setValue(2);
        // Confirms the wheel with its 确定 button.
        withText(wheels, "确定").performClick();
        assertEquals("30km/h 以内", text(d.getWindow().getDecorView(), R.id.speed));
        d.findViewById(R.id.btn_ok).performClick();
        // Delivers the dialog's result by hand.
        shadowOf(a).receiveResult(set, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        // speeds 0,30,55,48,20,45: four points of 30 km/h or more
        waitFor(() -> bar.getMax() == 3);

        // Reopening the dialog shows the kept minimum, now as "30".
        v.findViewById(R.id.reload).performClick();
        Activity again = Robolectric.buildActivity(HistoryTimeSetDialog.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("30", text(again.getWindow().getDecorView(), R.id.speed));
    }

    @Test
    public void tabsPagedAwayAndBackKeepTheirPagesTheTrackAndOneTripSubscription() throws Exception {
        Activity a = detail("鄂A10001", "13900000001");
        // Creates tab 1 (track) and tab 6 (repairs) so both fragments exist before paging away.
        Fragment b = tab(a, 1), g = tab(a, 6);
        ViewPager pager = a.findViewById(R.id.fragment_page);
        // Pages without animation, so the page changes at once.
        pager.setCurrentItem(1, false);
        b.getView().findViewById(R.id.radio_custom_tag_1).performClick();
        // Lets the trip list's calls finish before the baseline below is taken.
        TestBackend.settle();
        // Failure toasts one posted time range yields before paging away and back.
        int failures = tripFailures();
        // a page two away loses its view; coming back makes a new one
        pager.setCurrentItem(6, false);
        pager.setCurrentItem(1, false);
        View v = b.getView();
        // Coming back keeps two child fragments.
        assertEquals(2, b.getChildFragmentManager().getFragments().size());
        waitFor(() -> ((SeekBar) v.findViewById(R.id.seekbar)).getMax() == 5);
        assertEquals(3, ((MapView) v.findViewById(R.id.mapview)).getMap().getMarkers().size());
        // An equal count means no second trip subscription was added when the view came back; two
        // would double the toasts.
        assertEquals(failures, tripFailures());
        pager.setCurrentItem(6, false);
        // the progress list; the repair form is added when its tab is picked
        assertEquals(1, g.getChildFragmentManager().getFragments().size());
    }

    /** Toasts of failed trip queries after one new time range. */
    static int tripFailures() throws Exception {
        // Kept so the real backend is used again afterwards.
        String base = GlobalUrl.BASE_URL;
        // Nothing listens on port 1, so every trip query started by the post fails.
        GlobalUrl.BASE_URL = "http://127.0.0.1:1/api/";
        int shown = ShadowToast.shownToastCount();
        // Posts an empty time range on TripRecordFragment.UpData; each subscriber queries, fails
        // and shows a toast.
        RxBus.getInstance().post(TripRecordFragment.UpData, new ReloadTrajectoryFragmente.TrajectBean("", "", 0));
        TestBackend.settle();
        GlobalUrl.BASE_URL = base;
        // Toasts shown since the baseline, so earlier toasts don't count.
        return ShadowToast.shownToastCount() - shown;
    }

    @Test
    public void trackAndTripsLeftBeforeTheirCallsFail() throws Exception {
        // Accepts connections and never answers, so the track and trip calls stay pending.
        ServerSocket silent = TestBackend.silent();
        GlobalUrl.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/api/";
        Intent i = new Intent().putExtra("VEHICENUM", "鄂A10001").putExtra("DEVICENUM", "13900000001");
        ActivityController<VehicleDetailActivity> c = Robolectric.buildActivity(VehicleDetailActivity.class, i).setup();
        // Also opens the trip list, so its call is pending too.
        page(c.get(), 1).findViewById(R.id.radio_custom_tag_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tears the screen down while both calls are pending.
        c.pause().stop().destroy();
        // Closing ends the held connections, so the calls fail after the screen is gone; settle
        // lets those callbacks run.
        silent.close();
        TestBackend.settle();
    }

    /**
     * Depth-first; returns the first NumberPicker found, or null.
     */
    static NumberPicker findPicker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void alarmViolationAndMileageTabsListTheVehicle() throws Exception {
        Activity a = detail("鄂A10006", "13900000006");
        // Tabs 2 to 4 each list at least one row for the vehicle.
        for (int n = 2; n <= 4; n++) {
            View v = page(a, n);
            waitFor(() -> rows(v) > 0);
        }
    }

    @Test
    public void qualificationTabShowsTheVehiclesPapers() throws Exception {
        Activity a = detail("鄂A10006", "13900000006");
        // Tab 5 holds the vehicle's qualification papers.
        View v = page(a, 5);
        waitFor(() -> "鄂A10006".equals(text(v, R.id.chepaihao)));
        assertEquals("鄂武渣准字006", text(v, R.id.xingchezhenghao));
        assertEquals("WH-ZT-0006", text(v, R.id.hezunzhenghao));
    }

    @Test
    public void repairReportFromTheTabIsThenInTheRepairList() throws Exception {
        Activity a = detail("鄂A10003", "13900000003");
        Fragment tab = tab(a, 6);
        View g = tab.getView();
        // The repair list is in place and holds the vehicle's one earlier report.
        waitFor(() -> g.findViewById(R.id.recyclerview) != null && rows(g) == 1);
        // Tag 1 adds the repair form as a child fragment, so its view is looked up after that.
        g.findViewById(R.id.radio_custom_tag_1).performClick();
        waitFor(() -> form(tab) != null);
        View form = form(tab);
        // The form comes with the plate filled in.
        assertEquals("鄂A10003", text(form, R.id.chepaihao));
        form.findViewById(R.id.submit).performClick();
        // Without a contact the form refuses and only shows a toast.
        assertEquals("请填写车牌号和联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.lianxifangshi)).setText("13907100009");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> {
            // Each poll takes the last recorded start, so a start of another activity is dropped
            // and the wait goes on.
            Intent hint = shadowOf(a).getNextStartedActivity();
            return hint != null && SubmitSuccessHint.class.getName().equals(hint.getComponent().getClassName());
        });

        // A new detail screen loads the list again, now with two reports.
        View again = page(detail("鄂A10003", "13900000003"), 6);
        waitFor(() -> again.findViewById(R.id.recyclerview) != null && rows(again) == 2);
    }

    /**
     * Returns the view of the first RepairsFragment child, or null until the form has been added.
     */
    static View form(Fragment tab) {
        for (Fragment c : tab.getChildFragmentManager().getFragments()) {
            if (c instanceof RepairsFragment) return c.getView();
        }
        return null;
    }

    @Test
    public void dispatchedTextReachesTheDevice() throws Exception {
        // Signs in through the login screen itself, not through TestBackend.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the login screen has stored its user_info setting before the detail screen
        // opens.
        waitFor(() -> PreferenceUtils.getInstance().getSettingObject("user_info", SetRegIdInfoModel.class) != null);

        Activity a = detail("鄂A10006", "13900000006");
        View v = page(a, 7);
        // An empty message is refused with a toast.
        v.findViewById(R.id.send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        RecyclerView words = v.findViewById(R.id.commed_used_word);
        // Row 1 of the common phrases exists only once the list has been laid out and bound.
        waitFor(() -> words.findViewHolderForAdapterPosition(1) != null);
        // Tapping a phrase puts it into the message field.
        words.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_info).performClick();
        String phrase = "车辆超速，请司机朋友注意安全，减速行驶.";
        assertEquals(phrase, text(v, R.id.edit_sms));
        v.findViewById(R.id.send).performClick();
        waitFor(() -> ShadowToast.showedToast("下发成功"));
        // The backend recorded the text for that device number.
        assertEquals(phrase, TestBackend.server().sentTexts("13900000006").get(0));
    }

    @Test
    public void noTrackAndAFailedCallSaySo() throws Exception {
        Activity a = detail("鄂A10003", "13900000003");
        View v = page(a, 1);
        // 鄂A10003 has no track points, so the track tab says so with a toast.
        waitFor(() -> ShadowToast.showedToast("没有有效的行程数据"));

        // Nothing listens on port 1, so the live-state call fails.
        GlobalUrl.BASE_URL = "http://127.0.0.1:1/api/";
        View live = page(detail("鄂A10001", "13900000001"), 0);
        waitFor(() -> ShadowToast.showedToast("未查询到数据，请稍后重试"));
        // The failed call leaves the address empty.
        assertEquals("", text(live, R.id.destination));
    }
}
