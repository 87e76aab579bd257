// Replacement in stubs/ for the Android-PickerView library (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

/** One wheel of options; 确定 hands the chosen index to the listener as option1. */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker options;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        options = wheel(0, 0);
    }

    public void setPicker(ArrayList<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        options.setDisplayedValues(null);
        options.setMinValue(0);
        options.setMaxValue(Math.max(texts.length - 1, 0));
        options.setDisplayedValues(texts.length == 0 ? null : texts);
        options.setValue(0);
    }

    @Override
    public void setCyclic(boolean cyclic) {
        options.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            // option2 and options3 are always 0 in this stub, which has one wheel; the library
            // reports the second and third wheels' indices when it is given linked lists.
            listener.onOptionsSelect(options.getValue(), 0, 0);
        }
    }
}
