/*
 * Shows a message in a dialog with no title that closes itself two seconds after show is called,
 * or sooner if the user touches outside it.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * 提示框: shows a short message and closes itself after two seconds.
 */
public class ToastDialog extends Dialog {

    public ToastDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(context);
        // Turns 20 dp into pixels: at density 2.0 the padding is 40 px on every side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(message);
        setContentView(text);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // Posting on the decor view runs the dismissal on the UI thread 2000 ms after show.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog may already have been dismissed by a touch outside, so it is
                // dismissed only while it is still showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 2000);
    }
}
