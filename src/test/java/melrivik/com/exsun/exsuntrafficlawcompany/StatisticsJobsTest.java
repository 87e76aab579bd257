/*
 * Drives the statistics screens that FragmentContainActivity hosts, picked by its "moduleStr"
 * extra, against the in-process backend, and checks what their lists and figures show. Each test
 * opens a screen, then polls with waitFor, which idles the main looper until an adapter count or
 * text reaches the expected state, and clicks rows, buttons or the date picker in between.
 * Robolectric only records the activities a screen starts, so next() and receiveResult hand each
 * intent and result on by hand. Rows are read by binding a fresh view holder per position, so rows
 * off screen count too. Some tests repoint the static GlobalUrl.BASE_URL, and the next test's
 * start() sets it back.
 */
package melrivik.com.exsun.exsuntrafficlawcompany;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.module.FragmentContainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.RoleMainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.customFunction.CustomTagActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.BaojingleixingActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.IncludeFragmentActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.ScreenCarListActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.dialog.HistoryTimeSetDialog;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;

import static melrivik.com.exsun.exsuntrafficlawcompany.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs T1-T6: the statistics screens against the backend replacement (data of stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {

    /**
     * Runs before each test, so every test begins from the data file's data with a fresh token.
     */
    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        // Puts the token in GlobalUrl.TOKEN_CHANGE directly; these tests skip the login screen.
        TestBackend.signIn("admin", "123456");
    }

    @Test
    public void statisticsPageShowsTheCountsAndAStatusRowListsItsVehicles() throws Exception {
        Activity a = open("数据统计");
        // Waits for both the first and the last figure asserted below, since the screen fills them
        // in only when the answers arrive.
        waitFor(() -> text(a, R.id.vehicle_number_total).length() > 0 && text(a, R.id.data4).length() > 0);
        assertEquals("16", text(a, R.id.vehicle_number_total));
        // The five status counts add up to the total: 5+3+3+1+4 = 16.
        assertEquals("5辆 3辆 3辆 1辆 4辆", texts(a, R.id.vehicle_number1, R.id.vehicle_number2, R.id.vehicle_number3,
                R.id.vehicle_number4, R.id.vehicle_number5));
        // today's trips: 20+16+16+22 m³, 4 trips, 17800 m, 3 vehicles
        assertEquals("74立方 4次 17公里 3辆", texts(a, R.id.data1, R.id.data2, R.id.data3, R.id.data4));
        // The click only records a start of ScreenCarListActivity; next() checks the class and
        // builds it from that intent.
        a.findViewById(R.id.tingche).performClick();
        Activity parked = next(a, ScreenCarListActivity.class);
        // The list is loaded by its own call, hence the wait for its three rows.
        waitFor(() -> rows(parked) == 3);
        assertEquals("鄂A10002 鄂A10008 鄂A10013", column(parked, R.id.car_id));
    }

    @Test
    public void alarmCountsOfADayAndTheRecordsOfOneType() throws Exception {
        Activity a = open("报警统计");
        // Today's data has three alarm types.
        waitFor(() -> rows(a) == 3);
        assertEquals("进场 出场 超速", column(a, R.id.zhonglei));
        assertEquals("2 1 2", column(a, R.id.shuliang));
        // After the date is picked the list still has three rows, so the wait below is on the
        // counts string instead.
        pickDate(a, yesterday());
        waitFor(() -> column(a, R.id.shuliang).equals("0 0 1"));
        // Row 2 is 超速, the only type with a count (1) yesterday, so its record list has exactly
        // one row.
        row(a, 2).performClick();
        Activity records = next(a, IncludeFragmentActivity.class);
        waitFor(() -> rows(records) == 1);
        assertEquals("鄂A10001", column(records, R.id.vehice_number));
        assertEquals("超速", column(records, R.id.baojingleixing));
    }

    @Test
    public void unsubscribedAlarmTypeLeavesTheAlarmStatistics() throws Exception {
        unsubscribeSpeeding(open("报警统计"));
    }

    @Test
    public void unsubscribingOnTheMainScreensAlarmTabReloadsIt() throws Exception {
        // The intent it returns is not used; what matters is that the sign-in ran through the
        // login screen.
        StartApp.signIn("admin", "123456");
        CustomTagActivity custom = Robolectric.buildActivity(CustomTagActivity.class).setup().get();
        StartAndShellTest.pick(custom, "报警统计", "违法统计", "企业信息");
        // Confirming records the start of the main screen, which is built below from that intent.
        custom.findViewById(R.id.confirm_custom).performClick();
        waitFor(() -> shadowOf(custom).peekNextStartedActivity() != null);
        unsubscribeSpeeding(Robolectric.buildActivity(RoleMainActivity.class, shadowOf(custom).getNextStartedActivity()).setup().get());
    }

    /**
     * Shared by both unsubscribe tests, which differ only in the activity that hosts the alarm
     * list.
     */
    private static void unsubscribeSpeeding(Activity a) throws Exception {
        waitFor(() -> rows(a) == 3);
        // The title icon starts the type picker for a result.
        a.findViewById(R.id.title_right_iv).performClick();
        // The recorded request intent is kept because receiveResult needs it to match the result
        // to the request.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity types = Robolectric.buildActivity(BaojingleixingActivity.class, request).setup().get();
        waitFor(() -> rows(types) == 3);
        // Row 2 is the speeding type, and it must start out checked.
        CheckBox speeding = row(types, 2).findViewById(R.id.zhonglei);
        assertTrue(speeding.isChecked());
        speeding.performClick();
        types.findViewById(R.id.queding).performClick();
        // Confirming finishes the picker; the result code and intent are read only after that.
        waitFor(types::isFinishing);
        // Delivers the picker's result to the list by hand.
        shadowOf(a).receiveResult(request, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The list reloads without the unchecked type: 3 rows become 2.
        waitFor(() -> rows(a) == 2);
        assertEquals("进场 出场", column(a, R.id.zhonglei));
    }

    @Test
    public void violationsOfATypeAndTheirSearchByPlate() throws Exception {
        Activity a = open("违法统计");
        waitFor(() -> rows(a) == 3);
        assertEquals("未密闭运输 闯禁行 超载运输", column(a, R.id.zhonglei));
        // A type with no violations is still listed, with count 0.
        assertEquals("2 1 0", column(a, R.id.shuliang));
        // Row 0 has count 2, and its record list holds those two records.
        row(a, 0).performClick();
        Activity records = next(a, IncludeFragmentActivity.class);
        waitFor(() -> rows(records) == 2);
        assertEquals("鄂A10001 鄂A10006", column(records, R.id.chepaihao));
        // Filters the records list by plate, here down to one row.
        search(records, "鄂A10006");
        waitFor(() -> rows(records) == 1);
        assertEquals("未密闭运输", column(records, R.id.weifaleixing));
    }

    @Test
    public void mileageOfAVehiclePerDay() throws Exception {
        Activity a = open("里程统计");
        waitFor(() -> rows(a) == 3);
        // Formatted like the time column, so each row can be compared with it as a string.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday().getTime());
        pickDate(a, yesterday());
        // All three rows must show yesterday, so the joined column reads "day day day".
        waitFor(() -> column(a, R.id.time).equals(day + " " + day + " " + day));
        search(a, "鄂A10001");
        waitFor(() -> rows(a) == 1);
        assertEquals("鄂A10001 " + day + " 11.75公里", texts(row(a, 0), R.id.version_number, R.id.time, R.id.licheng));
    }

    @Test
    public void repairSubmittedFromTheFormShowsInTheRepairList() throws Exception {
        // Two reports exist before the new one is submitted.
        Activity a = open("报修");
        waitFor(() -> rows(a) == 2);
        a.findViewById(R.id.title_right_iv).performClick();
        // The title icon opens the repair form in IncludeFragmentActivity.
        Activity form = next(a, IncludeFragmentActivity.class);
        ((EditText) form.findViewById(R.id.chepaihao)).setText("鄂A10008");
        ((EditText) form.findViewById(R.id.lianxifangshi)).setText("13907100008");
        form.findViewById(R.id.submit).performClick();
        // Success is taken to be the moment the form starts another activity.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // An empty search loads the list again, so the new report can show.
        search(a, "");
        waitFor(() -> rows(a) == 3);
        // The new report comes first, with status 待处理.
        assertEquals("鄂A10008 13907100008 待处理", texts(row(a, 0), R.id.chepaihao, R.id.lianxifangshi, R.id.weixiuzhuangtai));
    }

    @Test
    public void qualificationSearchByPlate() throws Exception {
        Activity a = open("资质查询");
        // One qualification row per vehicle: 16, the vehicle total of the statistics page.
        waitFor(() -> rows(a) == 16);
        search(a, "鄂A10003");
        waitFor(() -> rows(a) == 1);
        assertEquals("鄂A10003 锐明 2025-06-30", texts(row(a, 0), R.id.chepaihao, R.id.cheliangpingpai, R.id.hezhunyouxiaoqi));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyViewAndAnEmptySearchListsAll() throws Exception {
        Activity a = open("资质查询");
        waitFor(() -> rows(a) == 16);
        // No plate matches, so the list is empty and the empty view shows.
        search(a, "鄂B");
        waitFor(() -> rows(a) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
        assertEquals("未找到资质信息", text(a, R.id.main_text));
        // An empty search lists every row again and hides the empty view.
        search(a, "");
        waitFor(() -> rows(a) == 16);
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void failedAlarmStatisticsShowTheEmptyViewWhoseRetryReloads() throws Exception {
        // Kept so the retry below can reach the backend again.
        String base = GlobalUrl.BASE_URL;
        // Nothing listens on port 1 of the loopback address, so the first load fails.
        GlobalUrl.BASE_URL = "http://127.0.0.1:1/api/";
        Activity a = open("报警统计");
        View retry = a.findViewById(R.id.empty_button);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_text).getVisibility());
        // Restored before the click, so the retry's call succeeds.
        GlobalUrl.BASE_URL = base;
        retry.performClick();
        // The retry reloads the list in place: three rows, empty view gone.
        waitFor(() -> rows(a) == 3);
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void emptyAlarmStatisticsShowTheNotFoundTextWithItsRetry() throws Exception {
        // Sets the subscribed alarm types to an empty list through the app's own interface,
        // synchronously, before the screen opens, so the statistics have no types to show.
        HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE).create(HttpUtils.HttpInterface.class)
                .setDatadict_getalarmtype(new BaojingleixingActivity.Model(new ArrayList<Integer>())).execute();
        Activity a = open("报警统计");
        waitFor(() -> a.findViewById(R.id.empty_button).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_text).getVisibility());
        // An empty answer gives the not-found text, and the retry button is shown with it.
        assertEquals("未找到报警信息", text(a, R.id.main_text));
    }

    @Test
    public void errorRepliesWithoutAReturnValueLeaveTheScreensStanding() throws Exception {
        // Every call now gets 200 with IsSuccess false and a null ReturnValue; the next test's
        // start() resets BASE_URL.
        GlobalUrl.BASE_URL = TestBackend.errorReplies();
        Activity stats = open("数据统计");
        // Waits until the calls have ended and their callbacks have run; the screen must still
        // stand with its total left empty.
        TestBackend.settle();
        assertEquals("", text(stats, R.id.vehicle_number_total));
        // Base intent for the two record lists, each opened below with its own fragmentType.
        Intent records = new Intent().putExtra("baojingleixingid", "1");
        for (Activity a : new Activity[]{open("违法统计"), open("资质查询"),
                Robolectric.buildActivity(IncludeFragmentActivity.class, new Intent(records).putExtra("fragmentType", Config.FragmentType.baojing_2)).setup().get(),
                Robolectric.buildActivity(IncludeFragmentActivity.class, new Intent(records).putExtra("fragmentType", Config.FragmentType.weifa_2)).setup().get()}) {
            // Each of the four screens shows its empty view with the retry button.
            waitFor(() -> a.findViewById(R.id.empty_button).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void alarmStatisticsLeftBeforeTheirCallFails() throws Exception {
        // Accepts connections and never answers, so the screen's call stays pending.
        ServerSocket silent = TestBackend.silent();
        GlobalUrl.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/api/";
        // The screen is created and torn down while its call is still pending.
        Robolectric.buildActivity(FragmentContainActivity.class, new Intent().putExtra("moduleStr", "报警统计")).setup().pause().stop().destroy();
        // Closing the socket ends the held connections, so the call fails after the screen is
        // gone.
        silent.close();
        // Lets the failure callback run; the test passes if nothing throws.
        TestBackend.settle();
    }

    @Test
    public void timeDialogRefusesAnEmptyOrReversedRange() throws Exception {
        // Empty start time with an end time given.
        Intent i = new Intent().putExtra("startTime", "").putExtra("endTime", "2024-05-01 08:00:00").putExtra("speed", "0");
        Activity d = Robolectric.buildActivity(HistoryTimeSetDialog.class, i).setup().get();
        d.findViewById(R.id.btn_ok).performClick();
        // An empty time is refused first.
        assertEquals("时间不能为空", dialogText());
        // Advances the main looper clock 3 s so what the dialog posted runs before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((EditText) d.findViewById(R.id.start_time)).setText("2024-05-01 09:00:00");
        d.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择正确的时间!", dialogText());
        // A refused range keeps the dialog open.
        assertFalse(d.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    // ------------------------------------------------------------------ helpers

    private static Activity open(String module) {
        // Builds the module's host screen through its whole start-up.
        return Robolectric.buildActivity(FragmentContainActivity.class, new Intent().putExtra("moduleStr", module)).setup().get();
    }

    /** Opens the activity the screen started last, with the intent it was started with. */
    private static Activity next(Activity from, Class<? extends Activity> cls) {
        // Takes (and removes) the last recorded start, so each recorded start is used only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // The activity is built from the same intent, with its extras.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static int rows(Activity a) {
        RecyclerView.Adapter ad = ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
        // A screen whose list has not been loaded yet has no adapter; that counts as zero rows.
        return ad == null ? 0 : ad.getItemCount();
    }

    /** Row pos as the screen's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(Activity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        RecyclerView.Adapter ad = rv.getAdapter();
        // A fresh holder of the row's view type is created and bound, without laying out the
        // RecyclerView.
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(pos));
        ad.bindViewHolder(h, pos);
        return h.itemView;
    }

    private static String column(Activity a, int id) {
        List<String> l = new ArrayList<>();
        // Each row is bound anew; an empty list gives an empty string.
        for (int i = 0; i < rows(a); i++) l.add(text(row(a, i), id));
        return String.join(" ", l);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String texts(Activity a, int... ids) {
        return texts(a.getWindow().getDecorView(), ids);
    }

    /**
     * Joins the texts with single spaces, in the order of the ids given.
     */
    private static String texts(View v, int... ids) {
        List<String> l = new ArrayList<>();
        for (int id : ids) l.add(text(v, id));
        return String.join(" ", l);
    }

    private static void search(Activity a, String plate) {
        ((EditText) a.findViewById(R.id.edit_2)).setText(plate);
        a.findViewById(R.id.search).performClick();
    }

    private static Calendar yesterday() {
        Calendar c = Calendar.getInstance();
        // Subtracting a day rolls back the month and year where needed, e.g. 1 March to 28 or 29
        // February.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c;
    }

    /** Picks the day in the date picker that the date field of the shown list opens, and confirms. */
    private static void pickDate(Activity a, Calendar c) {
        // The date field opens a dialog with the picker wheels.
        a.findViewById(R.id.edit_1).performClick();
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels come in layout order: year, month, day.
        for (View v : views) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        // The day's maximum is raised first, so a day such as 31 is not clipped by the month the
        // picker showed before.
        wheels.get(2).setMaxValue(31);
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        // Calendar months start at 0, the wheel's at 1.
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(c.get(Calendar.DAY_OF_MONTH));
        // Clicks every text view labelled 确定 in the dialog.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        // Collects depth-first, parent before children.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(d.getWindow().getDecorView(), views);
        // The first text view in the latest dialog that is not an edit field is taken as its
        // message; null if it has none.
        for (View v : views) if (v instanceof TextView && !(v instanceof EditText)) return ((TextView) v).getText().toString();
        return null;
    }
}
