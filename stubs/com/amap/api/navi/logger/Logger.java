// Stand-in in stubs/ for the AMap navigation SDK class Logger, written from the app's calls: writes to the
// Android log.
package com.amap.api.navi.logger;

import android.util.Log;

public class Logger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
