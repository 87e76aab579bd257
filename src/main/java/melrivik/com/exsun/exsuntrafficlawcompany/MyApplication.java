/*
 * Sets up process-wide state when the app starts: a static handle to itself, the preference store,
 * a list of live activities and an AMap location client. Lifecycle callbacks add each activity
 * when it is created and drop it when it is destroyed, so finishAllActivity can close whatever is
 * open. Each location fix is written to the preferences under Config.LASTLOCATIONINFO, where
 * getAppDBLocation reads it back, and is also posted on RxBus under NavigationActivity.RxBusTag.
 */
package melrivik.com.exsun.exsuntrafficlawcompany;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.NavigationActivity;

/**
 * 应用入口: readies the preferences, keeps every created activity so that finishAllActivity can
 * close them, and keeps the last location fix in the preferences (Config.LASTLOCATIONINFO).
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; getApp and getAppContext can only be used after that point.
     */
    private static MyApplication app;
    /**
     * Filled and emptied by the lifecycle callbacks, which Android runs on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();
    private AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Initialised ahead of initLocation, whose listener writes through
        // PreferenceUtils.getInstance().
        PreferenceUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove does nothing when finishAllActivity has already cleared the list.
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        initLocation();
    }

    /**
     * 定位: each fix is stored for getAppDBLocation and posted to NavigationActivity.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        // An interval of 10000 ms asks for a fix about every ten seconds.
        locationClient.setLocationOption(new AMapLocationClientOption().setInterval(10000));
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                PreferenceUtils.getInstance().setSettingObject(Config.LASTLOCATIONINFO, aMapLocation);
                RxBus.getInstance().post(NavigationActivity.RxBusTag, aMapLocation);
            }
        });
        locationClient.startLocation();
    }

    public static MyApplication getApp() {
        return app;
    }

    public static Context getAppContext() {
        return app.getApplicationContext();
    }

    /**
     * 最后一次定位; null before the first fix.
     */
    public AMapLocation getAppDBLocation() {
        return PreferenceUtils.getInstance().getSettingObject(Config.LASTLOCATIONINFO, AMapLocation.class);
    }

    /**
     * 关闭所有界面
     */
    public void finishAllActivity() {
        // Loops over a copy, so a removal made by onActivityDestroyed cannot change the list
        // during the loop; clear then empties it without waiting for those callbacks.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
