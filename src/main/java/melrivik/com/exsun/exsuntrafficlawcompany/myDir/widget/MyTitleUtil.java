/*
 * Title bar widget that inflates a layout with a back area, centre text, right text and right
 * icon, and handles all four clicks in one onClick. The back area finishes the host activity.
 * Centre and right taps go to an OnClickListeners callback installed through setOnClickListeners.
 * Until that callback is set, onClick does nothing for any of the four views.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ShowImageUtil;

public final class MyTitleUtil extends FrameLayout implements View.OnClickListener {

    Context context;
    private TextView title_center_text;
    private TextView title_right_text;
    private ImageView title_right_iv;
    private RelativeLayout title_back_iv;
    private RelativeLayout title_root;
    OnClickListeners onClickListeners;

    public MyTitleUtil(Context context) {
        super(context);
        initView(context);

    }

    public MyTitleUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Keeps the context and registers this view as the click handler of the four children, so
     * onClick can dispatch by view id.
     */
    void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.mytitle_layout, this);

        title_back_iv = findViewById(R.id.title_back_iv);
        title_center_text = findViewById(R.id.title_center_text);
        title_right_text = findViewById(R.id.title_right_text);
        title_right_iv = findViewById(R.id.title_right_iv);

        title_back_iv.setOnClickListener(this);
        title_center_text.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Every branch, including the back area, runs only after a callback has been set.
        if (onClickListeners != null) {
            switch (v.getId()) {
                // getContext() must be an Activity, or this cast throws ClassCastException.
                case R.id.title_back_iv:
                    ((Activity) getContext()).finish();
                    break;
                case R.id.title_center_text:
                    onClickListeners.onCenterClickListener();
                    break;
                // The right text and the right image share one callback, so the receiver cannot
                // tell which was tapped.
                case R.id.title_right_text:
                    onClickListeners.onRightClickListnener();
                    break;
                case R.id.title_right_iv:
                    onClickListeners.onRightClickListnener();
                    break;
            }
        }
    }

    public void setOnClickListeners(OnClickListeners onClickListeners) {
        this.onClickListeners = onClickListeners;
    }

    public interface OnClickListeners {
        void onRightClickListnener();

        void onCenterClickListener();
    }

    public void setBackVisibility(int visibility) {
        title_back_iv.setVisibility(visibility);
    }

    public void setCenterText(String str) {
        title_center_text.setText(str);
    }

    public void setRightImageViewVisable() {
        title_right_iv.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the right icon through ShowImageUtil with the given resource id. It does not change
     * visibility, so call setRightImageViewVisable as well if the layout hides the icon.
     */
    public void setRightImageViewDraw(int resId) {
        ShowImageUtil.setImageSrc("", resId, title_right_iv);
    }
}
