package melrivik.com.exsun.exsuntrafficlawcompany.app;

import android.support.v4.app.FragmentActivity;

/**
 * 承载Fragment的界面基类. Subclasses set their layout and call initView and initData themselves.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected abstract void initView();

    protected abstract void initData();
}
