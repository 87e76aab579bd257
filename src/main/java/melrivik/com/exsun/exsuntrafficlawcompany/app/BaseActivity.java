package melrivik.com.exsun.exsuntrafficlawcompany.app;

import android.support.v4.app.FragmentActivity;

/**
 * 界面基类. Subclasses set their layout and call initView and initData themselves, in their own
 * order.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract void initView();

    protected abstract void initData();
}
