/*
 * Helps with the AMap map SDK and the AMap app: converts a search point to a map coordinate,
 * checks by package name whether an app's data folder exists, and launches turn-by-turn navigation
 * in the installed AMap app through an androidamap URI.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.File;

/**
 * 高德地图工具
 */
public class AMapUtil {

    /**
     * LatLng takes latitude first, then longitude.
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /** Whether the app of the package is installed (its data folder is there). */
    public static boolean isInstallByRead(String packageName) {
        // Answers true when a folder named after the package is present under /data/data.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 启动高德地图App导航
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat,
                                        String lon, String dev, String style) {
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=").append(sourceApplication);
        // An empty or null poiname leaves the parameter out entirely.
        if (!StringUtils.isEmpty(poiname)) {
            uri.append("&poiname=").append(poiname);
        }
        uri.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(dev).append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Restricting the intent to this package means only that app can handle it; if it is not
        // installed, startActivity throws ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
