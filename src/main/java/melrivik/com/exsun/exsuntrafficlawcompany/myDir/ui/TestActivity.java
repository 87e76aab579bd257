/*
 * Shows a QueryCarMapFragment inside an activity whose layout is activity_test. initView adds the
 * fragment to frame_layout, while the presenter and data hooks do nothing.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseActivity;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.QueryCarMapFragment;

public class TestActivity extends BaseActivity {


    @Bind(R.id.frame_layout)
    FrameLayout frameLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initPresenter() {


    }

    @Override
    public void initView() {

        // commit() only schedules the transaction, so the fragment is attached on a later pass of
        // the main thread rather than before initView returns.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        QueryCarMapFragment queryCarMapFragment = QueryCarMapFragment.getInstance(false);
        ft.add(R.id.frame_layout, queryCarMapFragment);
        ft.show(queryCarMapFragment);
        ft.commit();
    }

    @Override
    public void initData() {


    }
}
