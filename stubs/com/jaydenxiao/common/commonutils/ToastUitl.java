// Replacement in stubs/ for the ToastUitl of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

/** Toasts on the application context that PreferenceUtils.init was given. */
public class ToastUitl {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int duration) {
        Toast.makeText(PreferenceUtils.appContext, msg, duration).show();
    }
}
