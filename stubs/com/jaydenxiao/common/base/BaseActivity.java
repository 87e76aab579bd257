// Replacement in stubs/ for the BaseActivity of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.base;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Sets the layout from {@link #getLayoutId()}, binds the ButterKnife views, then calls
 * initPresenter, initView and initData in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    /** Colours the status bar with the theme's colorPrimaryDark, where the platform and theme have one. */
    public void SetStatusBarColor() {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
        if (a.hasValue(0)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(a.getColor(0, 0));
        }
        a.recycle();
    }
}
