package melrivik.com.exsun.exsuntrafficlawcompany.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 抽屉: the first child is the handle, always shown; tapping it opens or closes the drawer, which
 * shows or hides the other children.
 */
public class DrawerView extends LinearLayout {

    private boolean open = true;
    private OnDrawerListener onDrawerListener;

    public interface OnDrawerListener {
        void onDrawerClosed(DrawerView panel);

        void onDrawerOpened(DrawerView panel);
    }

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpen(!open, true);
            }
        });
    }

    public void setOnPanelListener(OnDrawerListener listener) {
        onDrawerListener = listener;
    }

    /** Opens or closes the drawer; the change shows at once, animate or not. */
    public void setOpen(boolean open, boolean animate) {
        this.open = open;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
        if (onDrawerListener != null) {
            if (open) {
                onDrawerListener.onDrawerOpened(this);
            } else {
                onDrawerListener.onDrawerClosed(this);
            }
        }
    }
}
