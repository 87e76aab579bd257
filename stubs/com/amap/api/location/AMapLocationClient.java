// Stand-in in stubs/ for the AMap SDK class AMapLocationClient (location device). The device is the
// system property amap.location = "lat,lng" (e.g. 30.58,114.30), read at each fix; unset, there is no
// fix and the listener hears nothing. startLocation posts a fix to the main thread, then one every
// interval of the option if it sets one; stopLocation and onDestroy stop it. The fix carries the address
// of the nearest place of the search stand-ins' list.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    public static final String PROPERTY = "amap.location";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            AMapLocation fix = fix();
            if (fix != null && listener != null) listener.onLocationChanged(fix);
            if (option.interval > 0) main.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(tick);
        main.post(tick);
    }

    public void stopLocation() {
        main.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        String setting = System.getProperty(PROPERTY);
        if (setting == null || setting.trim().isEmpty()) return null;
        String[] latLng = setting.split(",");
        double lat = Double.parseDouble(latLng[0].trim()), lng = Double.parseDouble(latLng[1].trim());
        Places.Place near = Places.nearest(lat, lng);
        return new AMapLocation(lat, lng, near == null ? null : near.formatAddress(), near == null ? null : near.city);
    }
}
