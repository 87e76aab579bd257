/*
 * Common base for fragments: three hooks that subclasses implement and call themselves, plus
 * shortcuts for the host activity and shared click listeners.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment基类. Subclasses inflate their view in onCreateView and call the three hooks themselves.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initEvent();

    public Activity getMyActivity() {
        return getActivity();
    }

    /**
     * 给多个控件设置同一个点击监听
     */
    protected void bindViewsOnClickListener(View.OnClickListener listener, View... views) {
        // Every view gets the same listener, which must tell the views apart itself, for example
        // by getId.
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
