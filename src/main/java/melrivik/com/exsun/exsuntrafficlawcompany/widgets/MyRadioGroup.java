/*
 * Makes MultiRadioGroup report to a listener typed on this class, by wrapping that listener in one
 * of the parent class's type.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.widgets;

import android.content.Context;
import android.util.AttributeSet;

import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MultiRadioGroup;

/**
 * 单选组 for RadioButtons at any depth, reporting the checked id to its own listener type.
 */
public class MyRadioGroup extends MultiRadioGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The wrapper forwards the checked id and passes this group as the sender; it replaces any
     * listener set earlier.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                listener.onCheckedChanged(MyRadioGroup.this, checkedId);
            }
        });
    }
}
