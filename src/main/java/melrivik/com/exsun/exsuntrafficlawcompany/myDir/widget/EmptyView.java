/*
 * Placeholder view for lists that inflates a layout with a main message, a help message and a
 * button. It switches between a loading state and two empty states by toggling the visibility of
 * these three views. Callers pick a state method and can override the texts, and the button's
 * action comes from setCenterClickListener.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

public final class EmptyView extends FrameLayout {


    RelativeLayout centerRelativeLayout;

    TextView main_text;

    TextView help_text;
    Button empty_button;

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.emptyview_layout, this);
        centerRelativeLayout = findViewById(R.id.center_relativelayout);
        main_text = findViewById(R.id.main_text);
        help_text = findViewById(R.id.help_text);
        empty_button = findViewById(R.id.empty_button);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCenterClickListener(View.OnClickListener centerClickListener) {
        empty_button.setOnClickListener(centerClickListener);
    }

    /**
     * Shows help_text with the loading message, also after setEmptyState or setHelp_text(null)
     * hid it.
     */
    public void setLoadingState() {
        help_text.setText("正在请求数据，请稍后");
        help_text.setVisibility(VISIBLE);
        empty_button.setVisibility(INVISIBLE);
        main_text.setVisibility(INVISIBLE);
    }

    /**
     * INVISIBLE keeps the hidden views' space in the layout, so switching states does not shift
     * the others.
     */
    public void setEmptyState() {

        help_text.setVisibility(INVISIBLE);
        empty_button.setVisibility(VISIBLE);
        main_text.setVisibility(VISIBLE);

    }

    /**
     * Variant empty state that shows the help text together with the button instead of the main
     * text.
     */
    public void setEmptyState1() {
        help_text.setVisibility(VISIBLE);
        empty_button.setVisibility(VISIBLE);
        main_text.setVisibility(INVISIBLE);
    }

    public void setMainText(@Nullable String str) {

        // null hides the view with GONE. A later non-null call only sets the text and does not
        // show the view again; setEmptyState or setEmptyState1 does that.
        if (str == null) {
            main_text.setVisibility(GONE);
        } else {
            main_text.setText(str);
        }
    }

    /**
     * Same rule as setMainText: null makes help_text GONE, and only setLoadingState or
     * setEmptyState1 make it visible again.
     */
    public void setHelp_text(@Nullable String str) {

        if (str == null) {
            help_text.setVisibility(GONE);
        } else {
            help_text.setText(str);
        }
    }


}
