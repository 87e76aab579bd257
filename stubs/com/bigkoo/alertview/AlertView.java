// Replacement in stubs/ for the AlertView library (com.bigkoo.alertview), written from the app's calls.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A centred dialog (Style.Alert) or a bottom sheet (Style.ActionSheet) with a title, a message
 * and buttons. The destructive buttons come first, then the others, numbered from 0; the cancel
 * button, the back key and a touch outside report {@link #CANCELPOSITION}.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    public static final int CANCELPOSITION = -1;

    private static final int TEXT = Color.parseColor("#333333");
    private static final int ACTION = Color.parseColor("#007AFF");
    private static final int DESTRUCTIVE = Color.parseColor("#FF3B30");

    private final Context context;
    private final Dialog dialog;
    private final OnItemClickListener listener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.listener = onItemClickListener;
        // A framework Dialog holds the layout here, with no enter or exit animation; the AlertView
        // library instead adds its own view over the Activity's content and animates it in and
        // out.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView t = text(title, TEXT, 18);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(t);
        }
        if (msg != null) {
            root.addView(text(msg, TEXT, 15));
        }

        List<TextView> buttons = new ArrayList<>();
        int position = 0;
        if (destructive != null) {
            for (String s : destructive) {
                buttons.add(button(s, DESTRUCTIVE, position++));
            }
        }
        if (others != null) {
            for (String s : others) {
                buttons.add(button(s, ACTION, position++));
            }
        }
        TextView cancelButton = cancel == null ? null : button(cancel, ACTION, CANCELPOSITION);
        if (cancelButton != null) {
            cancelButton.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (style == Style.Alert && buttons.size() + (cancelButton == null ? 0 : 1) <= 2) {
            // One row: cancel on the left.
            LinearLayout row = new LinearLayout(context);
            if (cancelButton != null) {
                buttons.add(0, cancelButton);
            }
            for (TextView b : buttons) {
                row.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(row);
        } else {
            for (TextView b : buttons) {
                root.addView(b);
            }
            if (cancelButton != null) {
                root.addView(cancelButton);
            }
        }

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                click(CANCELPOSITION);
            }
        });
        if (style == Style.ActionSheet) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    private void click(int position) {
        dialog.dismiss();
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    private TextView text(String s, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        int pad = dp(12);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    private TextView button(String s, int color, final int position) {
        TextView b = text(s, color, 17);
        b.setClickable(true);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(position);
            }
        });
        return b;
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
