/*
 * Shows a short-lived Android toast carrying the given message.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastCommonUtil {

    public static void showCommonToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
