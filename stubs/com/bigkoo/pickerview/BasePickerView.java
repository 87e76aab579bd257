// Replacement in stubs/ for the Android-PickerView library (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/** Bottom dialog with a bar (取消, title, 确定) above a row of wheels; 确定 calls onConfirm. */
abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final TextView title;

    BasePickerView(Context context) {
        this.context = context;
        // A framework Dialog stands in for the library's picker, which adds its view over the
        // Activity's content and animates it in and out.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        title = barText("");
        title.setTextColor(Color.DKGRAY);
        TextView ok = barText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    abstract void onConfirm();

    /** Whether the wheels wrap around. */
    public abstract void setCyclic(boolean cyclic);

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        dialog.show();
    }

    NumberPicker wheel(int min, int max) {
        // A framework NumberPicker replaces the library's own WheelView, and
        // FOCUS_BLOCK_DESCENDANTS keeps its text field from opening the keyboard.
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private TextView barText(String s) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(16);
        t.setTextColor(Color.parseColor("#007AFF"));
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
