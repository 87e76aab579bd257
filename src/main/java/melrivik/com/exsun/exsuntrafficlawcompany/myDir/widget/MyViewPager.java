package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 车辆详情的页面容器, driven by the PagerSlidingTabStrip above it.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
