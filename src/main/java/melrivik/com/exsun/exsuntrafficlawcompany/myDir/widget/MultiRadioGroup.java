/*
 * Makes RadioButtons anywhere under this layout act as one group. addView wires each button it
 * finds to a single shared child listener. When a button becomes checked, that listener walks the
 * whole tree to uncheck every other button and then reports the checked button's id to the one
 * group listener. A flag guards against the listener reacting to the unchecks it triggers itself.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组 whose RadioButtons may sit at any depth inside it: checking one unchecks the others and
 * tells the listener.
 */
public class MultiRadioGroup extends LinearLayout {

    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Set while uncheckOthers runs, so the setChecked(false) calls it makes are not handled as new
     * user choices.
     */
    private boolean protectFromCheckedChange;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiRadioGroup group, int checkedId);
    }

    /**
     * One listener instance is shared by every button, and buttonView tells which button changed.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored, so only the button that became checked drives the group.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            // The flag must wrap the walk: without it, each uncheck would re-enter this method,
            // which relies on the isChecked test alone.
            protectFromCheckedChange = true;
            uncheckOthers(MultiRadioGroup.this, buttonView);
            protectFromCheckedChange = false;
            if (onCheckedChangeListener != null) {
                // Reports the button's view id, which is View.NO_ID (-1) for a button given no id.
                onCheckedChangeListener.onCheckedChanged(MultiRadioGroup.this, buttonView.getId());
            }
        }
    };

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps a single listener; a later call replaces it, and passing null stops notifications.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Wires only the buttons present in the child's subtree at the moment it is added.
        listen(child);
    }

    /**
     * Recurses through nested ViewGroups so buttons at any depth get the shared listener.
     */
    private void listen(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listen(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Walks the same tree as listen and sets every RadioButton except the checked one to
     * unchecked.
     */
    private void uncheckOthers(View view, View checked) {
        if (view instanceof RadioButton && view != checked) {
            ((RadioButton) view).setChecked(false);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                uncheckOthers(((ViewGroup) view).getChildAt(i), checked);
            }
        }
    }
}
