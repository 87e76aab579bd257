// Replacement in stubs/ for the BottomView library (com.tandong.bottomview), written from the app's calls.
package com.tandong.bottomview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog at the bottom of the screen, full width, holding the given layout. */
public class BottomView {

    private final Dialog dialog;
    private final View view;
    private int animation;

    public BottomView(Context context, int theme, int layoutRes) {
        dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(view);
    }

    /** Window animation style used when shown. */
    public void setAnimation(int animationStyle) {
        animation = animationStyle;
    }

    /** Shows the dialog; a touch outside it closes it when the flag is true. */
    public void showBottomView(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animation != 0) {
            window.setWindowAnimations(animation);
        }
        dialog.show();
    }

    public View getView() {
        return view;
    }

    public void dismissBottomView() {
        dialog.dismiss();
    }
}
