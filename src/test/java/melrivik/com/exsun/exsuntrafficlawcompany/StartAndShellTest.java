/*
 * Tests sign-in, the main screen's tabs and module grid, the FragmentContainActivity host, the
 * custom tab picker, the avatar crop and upload, the password change, the version check and
 * screens no other screen starts, all against TestBackend. setUp only starts TestBackend; each
 * test signs in itself, either through StartApp.signIn, whose returned intent opens
 * RoleMainActivity, or through the LoginActivity fields. shown finds the visible fragment, click
 * presses a touchable text view by its text, and pick chooses labels in the custom picker's upper
 * grid. Results are read from toasts, started intents, fragment classes, view visibility and what
 * TestBackend stores.
 */
package melrivik.com.exsun.exsuntrafficlawcompany;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.jaydenxiao.common.commonutils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.module.CustomModule;
import melrivik.com.exsun.exsuntrafficlawcompany.module.FragmentContainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.RoleMainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.customFunction.CustomTagActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.fragment.ElectronFenceFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.function.FunctionFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.loginFunction.activity.LoginActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.poiSearchActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.fragment.MessageFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryCompanyFunction.fragment.CompanyDetailsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.fragment.RoleHistoryRangeMapFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.systemSettingFunction.activity.SystemSettingActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.TestActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.QueryCarMapFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.SimpleStatisticsListFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.StatisticsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.Navigation3DActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.QueryPlaceActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.pictureUtils.ClipImageActivity;

import static melrivik.com.exsun.exsuntrafficlawcompany.StartApp.signIn;
import static melrivik.com.exsun.exsuntrafficlawcompany.StartApp.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the main shell (jobs S1-S8): sign-in, tabs, grid, module host, custom tabs, avatar, settings. */
@RunWith(RobolectricTestRunner.class)
public class StartAndShellTest {

    /**
     * Nothing signs in here, so the sign-in test starts with no token.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the first fragment that is not hidden, in the manager's list order, or null when
     * every fragment is hidden.
     */
    private static Fragment shown(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    /**
     * Signs in through StartApp and builds the main screen from the intent it returns.
     */
    private static RoleMainActivity main(String user, String pwd) throws Exception {
        return Robolectric.buildActivity(RoleMainActivity.class, signIn(user, pwd)).setup().get();
    }

    @Test
    public void wrongPasswordEmptyFieldOrNoBackendKeepTheSignInScreen() throws Exception {
        // A wrong password gives the error toast and leaves TOKEN_CHANGE null, so no token is
        // kept.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("12345");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(() -> "用户名或密码错误".equals(toast()));
        assertNull(GlobalUrl.TOKEN_CHANGE);

        ((EditText) login.findViewById(R.id.et_password)).setText("");
        login.findViewById(R.id.btn_login).performClick();
        // The count is taken after the click that showed the empty-field prompt.
        int shown = ShadowToast.shownToastCount();
        // A real 300 ms pause gives any background reply time to arrive; an unchanged toast count
        // afterwards means no second toast followed the prompt.
        Thread.sleep(300);
        TestBackend.waitFor(() -> true);
        assertEquals("请输入用户名和密码", toast());
        assertEquals(shown, ShadowToast.shownToastCount());
        // Neither refusal starts the main screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // Port 1 of the local host cannot reach TestBackend, so sign-in ends with the timeout
        // toast instead of the main screen.
        GlobalUrl.BASE_URL = "http://127.0.0.1:1/api/";
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(() -> "请求超时,请重新登录".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void tabsGridAndHostOpenEveryModuleAndBackAsksBeforeQuitting() throws Exception {
        ActivityController<RoleMainActivity> mainScreen = Robolectric.buildActivity(RoleMainActivity.class, signIn("admin", "123456")).setup();
        RoleMainActivity main = mainScreen.get();
        // The main screen opens on QueryCarMapFragment; each radio button below must swap in its
        // own fragment.
        assertTrue(shown(main) instanceof QueryCarMapFragment);
        main.findViewById(R.id.radio_custom_tag_1).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof StatisticsFragment);
        main.findViewById(R.id.radio_custom_tag_2).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof MessageFragment);
        main.findViewById(R.id.radio_function).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof FunctionFragment);
        // The function page shows the signed-in user's name.
        assertEquals("系统管理员", ((TextView) main.findViewById(R.id.per_name)).getText().toString());
        // Waits until the saved VehicleNumber preference contains 鄂A10016, showing the vehicle
        // numbers were stored.
        TestBackend.waitFor(() -> PreferenceUtils.getInstance().getSettingStr("VehicleNumber", "").contains("鄂A10016"));

        // the grid holds the modules not on the tabs (查车, 数据统计, 消息), then 自定义
        GridView grid = (GridView) main.findViewById(R.id.gridView_module);
        String[] labels = {"报修", "资质查询", "历史查询", "报警统计", "违法统计", "里程统计", "电子围栏", "企业信息"};
        // One cell more than labels: the last is 自定义, which opens CustomTagActivity instead of the
        // host.
        assertEquals(labels.length + 1, grid.getCount());
        for (int i = 0; i < labels.length; i++) {
            // Each of the 8 labels must open FragmentContainActivity with that label as moduleStr,
            // in grid order.
            grid.performItemClick(null, i, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(FragmentContainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(labels[i], intent.getStringExtra("moduleStr"));
        }
        grid.performItemClick(null, labels.length, labels.length);
        assertEquals(CustomTagActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back goes through onKeyDown and must ask in a dialog before the screen finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定退出渣土企业助手?"));
        click(dialog.getWindow().getDecorView(), "确定");
        assertTrue(main.isFinishing());
        mainScreen.pause().stop().destroy();

        // A LinkedHashMap keeps the order of insertion, so modules are checked in a fixed
        // sequence; five labels share SimpleStatisticsListFragment.
        Map<String, Class<?>> modules = new java.util.LinkedHashMap<>();
        modules.put("查车", QueryCarMapFragment.class);
        modules.put("数据统计", StatisticsFragment.class);
        modules.put("消息", MessageFragment.class);
        modules.put("历史查询", RoleHistoryRangeMapFragment.class);
        modules.put("电子围栏", ElectronFenceFragment.class);
        modules.put("企业信息", CompanyDetailsFragment.class);
        for (String s : new String[]{"报修", "资质查询", "报警统计", "违法统计", "里程统计"}) modules.put(s, SimpleStatisticsListFragment.class);
        for (Map.Entry<String, Class<?>> m : modules.entrySet()) {
            ActivityController<FragmentContainActivity> host = Robolectric.buildActivity(FragmentContainActivity.class,
                    new Intent().putExtra("moduleStr", m.getKey())).setup();
            // The label is the assertion message, naming the module whose fragment is wrong.
            assertEquals(m.getKey(), m.getValue(), shown(host.get()).getClass());
            // Each host is shut down before the next is built.
            host.pause().stop().destroy();
        }
    }

    @Test
    public void mainScreenRecreatedShowsOnlyItsCheckedTab() throws Exception {
        ActivityController<RoleMainActivity> mainScreen = Robolectric.buildActivity(RoleMainActivity.class, signIn("admin", "123456")).setup();
        mainScreen.get().findViewById(R.id.radio_custom_tag_2).performClick();
        // Recreating after the 消息 tab is checked must restore that tab alone.
        RoleMainActivity main = mainScreen.recreate().get();
        TestBackend.waitFor(() -> true);
        int shownCount = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) shownCount++;
        // Exactly one visible fragment, so the restored screen does not also show its first tab.
        assertEquals(1, shownCount);
        assertTrue(shown(main) instanceof MessageFragment);
        mainScreen.pause().stop().destroy();
    }

    private static void click(View root, String text) {
        // Only touchable views are searched, and the first whose text matches exactly is clicked.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        // Fails the test with the missing text when no touchable view carries it.
        throw new AssertionError("no " + text);
    }

    static void pick(CustomTagActivity custom, String... labels) {
        GridView up = (GridView) custom.findViewById(R.id.gridView_up);
        for (String label : labels) {
            for (int i = 0; i < up.getCount(); i++) {
                // Upper grid items are maps holding their label under itemText; the first match is
                // clicked and the scan moves on to the next label, so a label not found clicks
                // nothing.
                if (label.equals(((Map<?, ?>) up.getItemAtPosition(i)).get("itemText"))) {
                    up.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    @Test
    public void customTabChoiceSurvivesNewSignIn() throws Exception {
        // Signs in; the returned main screen is not used further.
        main("admin", "123456");
        // 企业信息 from the grid's host has its back arrow; as a main-screen tab afterwards it has none
        ActivityController<FragmentContainActivity> host = Robolectric.buildActivity(FragmentContainActivity.class,
                new Intent().putExtra("moduleStr", "企业信息")).setup();
        // Opened from the grid, the company page shows its back arrow.
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.companyInfo_title_back_iv).getVisibility());
        host.pause().stop().destroy();
        CustomTagActivity custom = Robolectric.buildActivity(CustomTagActivity.class).setup().get();
        // The three labels, in this order, become the custom tabs, followed by 功能.
        pick(custom, "违法统计", "企业信息", "报修");
        custom.findViewById(R.id.confirm_custom).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        TestBackend.waitFor(() -> shadowOf(custom).peekNextStartedActivity() != null);
        ActivityController<RoleMainActivity> againScreen = Robolectric.buildActivity(RoleMainActivity.class, shadowOf(custom).getNextStartedActivity()).setup();
        RoleMainActivity again = againScreen.get();
        // texts lists the group's texts in order, which here are the four tab labels.
        assertEquals("[违法统计, 企业信息, 报修, 功能]", texts(again.findViewById(R.id.fragment_group)).toString());
        // The first custom tab, 违法统计, is the one shown on start.
        assertTrue(shown(again) instanceof SimpleStatisticsListFragment);
        again.findViewById(R.id.radio_custom_tag_1).performClick();
        TestBackend.waitFor(() -> shown(again) instanceof CompanyDetailsFragment);
        // The same company page as a tab hides its back arrow.
        assertEquals(View.GONE, again.findViewById(R.id.companyInfo_title_back_iv).getVisibility());
        againScreen.pause().stop().destroy();

        // After CustomModule.clear a fresh sign-in must still show the chosen tabs, so the choice
        // comes from what was saved.
        CustomModule.clear();
        RoleMainActivity next = main("admin", "123456");
        assertEquals("[违法统计, 企业信息, 报修, 功能]", texts(next.findViewById(R.id.fragment_group)).toString());
    }

    @Test
    public void customTagTakesExactlyThree() throws Exception {
        main("admin", "123456");
        CustomTagActivity custom = Robolectric.buildActivity(CustomTagActivity.class).setup().get();
        pick(custom, "违法统计", "企业信息");
        custom.findViewById(R.id.confirm_custom).performClick();
        // Two picks are not enough: confirm is refused with a toast.
        assertEquals("请选择三个功能", toast());
        pick(custom, "报修", "消息");
        // Two more picks make four; 消息 is refused with a toast, leaving 3 in the lower grid.
        assertEquals("选择不得超过3个", toast());
        assertEquals(3, ((GridView) custom.findViewById(R.id.gridView_down)).getCount());
        assertEquals(8, ((GridView) custom.findViewById(R.id.gridView_up)).getCount());
        // No confirmed choice, so no screen was started.
        assertNull(shadowOf(custom).getNextStartedActivity());
    }

    private static FunctionFragment functionPage(RoleMainActivity main) throws Exception {
        // Switches to the function tab and waits until it is the visible fragment.
        main.findViewById(R.id.radio_function).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof FunctionFragment);
        return (FunctionFragment) shown(main);
    }

    /** Picks the image from the album on the function page; returns the crop screen's intent. */
    private static Intent pickFromAlbum(RoleMainActivity main, ImageView avatar, File png) {
        avatar.performClick();
        // The avatar click opens a dialog; "从相册中选择" starts the album pick.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        // The album's result is given by hand as the PNG's file URI; the main screen then starts
        // the crop screen.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent toClip = shadowOf(main).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), toClip.getComponent().getClassName());
        return toClip;
    }

    @Test
    public void avatarIsCroppedShownAndUploaded() throws Exception {
        RoleMainActivity main = main("admin", "123456");
        ImageView avatar = (ImageView) functionPage(main).getView().findViewById(R.id.user_pic);
        Drawable placeholder = avatar.getDrawable();
        File png = File.createTempFile("album", ".png");
        // ImageIO writes a 120 by 80 PNG on the JVM, giving the album a real file the app can
        // decode.
        ImageIO.write(new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);

        // a cancelled crop shows and sends nothing
        Intent toClip = pickFromAlbum(main, avatar, png);
        // The crop screen is built from the recorded intent and cancelled, and its result is
        // delivered to the main screen.
        ClipImageActivity cancelled = Robolectric.buildActivity(ClipImageActivity.class, toClip).setup().get();
        cancelled.findViewById(R.id.clip_cancel).performClick();
        shadowOf(main).receiveResult(toClip, shadowOf(cancelled).getResultCode(), shadowOf(cancelled).getResultIntent());
        // A real pause followed by waitFor gives any upload time to happen before checking that
        // none did.
        Thread.sleep(300);
        TestBackend.waitFor(() -> true);
        assertNull(TestBackend.server().upload("admin"));
        // The same placeholder object shows the avatar was left untouched.
        assertSame(placeholder, avatar.getDrawable());

        toClip = pickFromAlbum(main, avatar, png);
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, toClip).setup().get();
        // Crop OK must return RESULT_OK and a file.
        clip.findViewById(R.id.clip_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Intent cropped = shadowOf(clip).getResultIntent();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Bounds are decoded without pixels; 80 by 80 is the square crop of the 120 by 80 picture,
        // cut to its shorter side.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getData().getPath(), size);
        assertEquals(80, size.outWidth);
        assertEquals(80, size.outHeight);

        shadowOf(main).receiveResult(toClip, Activity.RESULT_OK, cropped);
        // Delivering the crop sets the avatar to the 80-pixel bitmap.
        assertEquals(80, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        TestBackend.waitFor(() -> TestBackend.server().upload("admin") != null);
        // TestBackend must receive the cropped file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(cropped.getData().getPath()).toPath()), TestBackend.server().upload("admin"));

        // the function page's next start shows the crop it kept, not the album's 120 x 80 picture
        ImageView next = (ImageView) functionPage(main("admin", "123456")).getView().findViewById(R.id.user_pic);
        // Picasso hands decoded images on in batches, 200 ms apart on the clock
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return next.getDrawable() instanceof BitmapDrawable;
        });
        // Width 80, not 120, shows the kept crop was loaded on the next start.
        assertEquals(80, ((BitmapDrawable) next.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void passwordChangeLetsTheNewPasswordSignIn() throws Exception {
        RoleMainActivity main = main("admin", "123456");
        // The settings icon on the function page starts SystemSettingActivity, built here from the
        // recorded intent.
        functionPage(main).getView().findViewById(R.id.im_setting).performClick();
        SystemSettingActivity setting = Robolectric.buildActivity(SystemSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText oldPwd = (EditText) setting.findViewById(R.id.et_old_pwd);
        EditText newPwd = (EditText) setting.findViewById(R.id.et_new_pwd);
        oldPwd.setText("000000");
        newPwd.setText("abcdef");
        setting.findViewById(R.id.tv_update_pwd).performClick();
        // A wrong old password gives "原密码错误" and changes nothing.
        TestBackend.waitFor(() -> "原密码错误".equals(toast()));
        oldPwd.setText("123456");
        setting.findViewById(R.id.tv_update_pwd).performClick();
        // The right old password changes it, shown by "密码修改成功".
        TestBackend.waitFor(() -> "密码修改成功".equals(toast()));

        // Signing in with the new password yields the main screen's intent.
        assertEquals(RoleMainActivity.class.getName(), signIn("admin", "abcdef").getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The old password is now refused with the sign-in error toast.
        TestBackend.waitFor(() -> "用户名或密码错误".equals(toast()));
    }

    @Test
    public void versionCheckTellsANewerVersionFromTheCurrentOne() throws Exception {
        TestBackend.signIn("admin", "123456");
        SystemSettingActivity setting = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_version).performClick();
        // With the app's own version name, TestBackend's 1.1.0 is reported as newer, along with
        // its note.
        TestBackend.waitFor(() -> "发现新版本 1.1.0: 轨迹回放更流畅".equals(toast()));

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Setting the package's versionName to 1.1.0 in Robolectric's package manager makes a
        // screen built afterwards see itself as current.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "1.1.0";
        SystemSettingActivity current = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        current.findViewById(R.id.tv_version).performClick();
        TestBackend.waitFor(() -> "已是最新版本".equals(toast()));
    }

    @Test
    public void roleDirectoryOpensTheVehicleMap() throws Exception {
        TestBackend.signIn("admin", "123456");
        // The myDir RoleMainActivity finishes at once and starts TestActivity.
        Activity dir = Robolectric.buildActivity(melrivik.com.exsun.exsuntrafficlawcompany.myDir.RoleMainActivity.class).setup().get();
        assertTrue(dir.isFinishing());
        TestActivity test = Robolectric.buildActivity(TestActivity.class, shadowOf(dir).getNextStartedActivity()).setup().get();
        // TestActivity must hold QueryCarMapFragment in frame_layout.
        assertTrue(test.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof QueryCarMapFragment);
    }

    /** Registered but started by nothing: the place search lists the places of the keyword in the located city. */
    @Test
    public void unstartedPlaceSearchAndNavigationScreensOpen() throws Exception {
        // The position is set so the app gets a location; finally clears it even if an assertion
        // fails.
        System.setProperty("amap.location", "30.52838,114.31716");
        try {
            // The search uses the located city, so it waits until a location is stored.
            TestBackend.waitFor(() -> MyApplication.getApp().getAppDBLocation() != null);
            QueryPlaceActivity place = Robolectric.buildActivity(QueryPlaceActivity.class).setup().get();
            ((EditText) place.findViewById(R.id.input_carnumber)).setText("光谷");
            place.findViewById(R.id.search).performClick();
            RecyclerView list = place.findViewById(R.id.recyclerview);
            // 光谷 lists 3 places; row 2 is bound into a fresh holder to read its name and address.
            TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, 2);
            assertEquals("光谷软件园", ((TextView) row.itemView.findViewById(R.id.place_name)).getText().toString());
            assertEquals("关山大道1号", ((TextView) row.itemView.findViewById(R.id.place_address)).getText().toString());
            // Clicking the row returns RESULT_OK with the chosen PoiItem under key.
            row.itemView.performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(place).getResultCode());
            assertEquals("光谷软件园", ((PoiItem) shadowOf(place).getResultIntent().getParcelableExtra("key")).getTitle());

            // a keyword with no places leaves none of the last keyword's
            ((EditText) place.findViewById(R.id.input_carnumber)).setText("无此地点");
            place.findViewById(R.id.search).performClick();
            TestBackend.waitFor(() -> true);
            // The empty reply must clear the list rather than keep 光谷's 3 places.
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            System.clearProperty("amap.location");
        }
        Activity poi = Robolectric.buildActivity(poiSearchActivity.class).setup().get();
        TestBackend.waitFor(() -> true);
        // The place search screen shows its search field once it has settled.
        assertTrue(poi.findViewById(R.id.search_et).isShown());
        Activity nav = Robolectric.buildActivity(Navigation3DActivity.class).setup().get();
        // The navigation screen's window holds just one text, 3D导航.
        assertEquals("[3D导航]", texts(nav.getWindow().getDecorView()).toString());
    }
}
