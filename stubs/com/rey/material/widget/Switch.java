// Replacement in stubs/ for com.rey.material.widget.Switch (the Material library), written from the app's calls.
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/** The platform switch, reporting check changes through its own listener type. */
public class Switch extends android.widget.Switch {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(Switch view, boolean checked);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(Switch.this, isChecked);
            }
        });
    }
}
