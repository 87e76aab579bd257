/*
 * Hosts a single feature screen, chosen by the "moduleStr" intent extra, inside
 * R.id.fragment_content. onCreate sets the layout, then initData passes the extra to
 * switchFragment. switchFragment resets the "isVisible" preference, clears the container through
 * hideFragment, then shows a cached fragment or creates one for the matching label, all in one
 * committed transaction. The car-query map, history and electronic-fence fragments are removed and
 * rebuilt on each switch; the others are hidden and reused. onActivityResult forwards OK results
 * that carry no data to the alarm-statistics fragment.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.support.v4.app.FragmentTransaction;

import com.jaydenxiao.common.commonutils.PreferenceUtils;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragmentActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.fragment.ElectronFenceFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.function.FunctionFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.fragment.MessageFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryCompanyFunction.fragment.CompanyDetailsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.fragment.RoleHistoryRangeMapFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.QueryCarMapFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.SimpleStatisticsListFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.StatisticsFragment;

public class FragmentContainActivity extends BaseFragmentActivity {
    /**
     * Removed and set to null by hideFragment, so every switch to "历史查询" builds a new instance.
     */
    private RoleHistoryRangeMapFragment mQueryHistoryFragment;//查询历史
    private ElectronFenceFragment mElectronFenceFragment;//电子围栏
    private QueryCarMapFragment queryCarMapFragment;//查车
    /**
     * Four screens share the SimpleStatisticsListFragment class; they differ only by the
     * Config.FragmentType passed to getInstance.
     */
    private SimpleStatisticsListFragment simpleStatisticsListFragment_baoxiu;//报修统计
    private SimpleStatisticsListFragment simpleStatisticsListFragment_weifa, simpleStatisticsListFragment_baojing, simpleStatisticsListFragment_licheng;//违法统计,报警统计，里程统计
    private StatisticsFragment statisticsFragment;//数据统计
    private SimpleStatisticsListFragment simpleStatisticsListFragment_zizhichaxun;//资质查询
    private MessageFragment mMessageFragment;//消息
    private CompanyDetailsFragment mCompanyDetailsFragment;//企业信息
    private FunctionFragment mFunctionFragment;//功能

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contain_fragment);
        initView();
        initData();
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // If the extra is absent, no transaction runs and the container stays empty.
        String moduleStr = getIntent().getStringExtra("moduleStr");
        if (moduleStr != null) {
            switchFragment(moduleStr);
        }
    }

    private void switchFragment(String customName) {
        // Every switch sets the shared "isVisible" preference flag to false before the new screen
        // is shown.
        PreferenceUtils.getInstance().setSettingBoolean("isVisible", false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Must run before the switch. It sets the three removed fragments to null, so the null
        // checks below take the create branch for them. On the single call from initData every
        // field is still null, so nothing is hidden yet.
        hideFragment(ft);
        // Labels match CustomModule.allFunctionCustoItemTexts plus "功能". "自定义" and any unknown
        // label match no case, so the transaction commits with nothing added.
        switch (customName) {
            //查车
            case "查车":
                // Each case follows the same pattern: show the cached instance, or create it, add
                // it to the container, keep the reference, and show it.
                if (queryCarMapFragment != null) {
                    ft.show(queryCarMapFragment);
                } else {
                    queryCarMapFragment = QueryCarMapFragment.getInstance(true);
                    ft.add(R.id.fragment_content, queryCarMapFragment);
                    ft.show(queryCarMapFragment);
                }
                break;
            //数据统计
            case "数据统计":
                if (statisticsFragment != null) {
                    ft.show(statisticsFragment);
                } else {
                    statisticsFragment = StatisticsFragment.getInstance(true);
                    ft.add(R.id.fragment_content, statisticsFragment);
                    ft.show(statisticsFragment);
                }
                break;
            //报修
            case "报修":
                if (simpleStatisticsListFragment_baoxiu != null) {
                    ft.show(simpleStatisticsListFragment_baoxiu);
                } else {
                    // The trailing nulls fill the factory's remaining parameters; only the
                    // FragmentType differs between the statistics screens.
                    simpleStatisticsListFragment_baoxiu = SimpleStatisticsListFragment.getInstance(View.VISIBLE, true, Config.FragmentType.baoxiutongji, null, null, null, null);
                    ft.add(R.id.fragment_content, simpleStatisticsListFragment_baoxiu);
                    ft.show(simpleStatisticsListFragment_baoxiu);
                }
                break;
            //资质查询
            case "资质查询":
                if (simpleStatisticsListFragment_zizhichaxun != null) {
                    ft.show(simpleStatisticsListFragment_zizhichaxun);
                } else {
                    simpleStatisticsListFragment_zizhichaxun = SimpleStatisticsListFragment.getInstance(View.VISIBLE, true, Config.FragmentType.zizhichaxun, null, null, null, null);
                    ft.add(R.id.fragment_content, simpleStatisticsListFragment_zizhichaxun);
                    ft.show(simpleStatisticsListFragment_zizhichaxun);
                }
                break;
            //消息
            case "消息":
                if (mMessageFragment != null) {
                    ft.show(mMessageFragment);
                } else {
                    mMessageFragment = MessageFragment.getInstance(true);
                    ft.add(R.id.fragment_content, mMessageFragment);
                    ft.show(mMessageFragment);
                }
                break;
            //历史查询
            case "历史查询":
                if (mQueryHistoryFragment != null) {
                    ft.show(mQueryHistoryFragment);
                } else {
                    mQueryHistoryFragment = RoleHistoryRangeMapFragment.getInstance(true);
                    ft.add(R.id.fragment_content, mQueryHistoryFragment);
                    ft.show(mQueryHistoryFragment);
                }
                break;
            //报警统计
            case "报警统计":
                if (simpleStatisticsListFragment_baojing != null) {
                    ft.show(simpleStatisticsListFragment_baojing);
                } else {
                    simpleStatisticsListFragment_baojing = SimpleStatisticsListFragment.getInstance(View.VISIBLE, true, Config.FragmentType.baojing_1, null, null, null, null);
                    ft.add(R.id.fragment_content, simpleStatisticsListFragment_baojing);
                    ft.show(simpleStatisticsListFragment_baojing);
                }
                break;
            //违法统计
            case "违法统计":
                if (simpleStatisticsListFragment_weifa != null) {
                    ft.show(simpleStatisticsListFragment_weifa);
                } else {
                    simpleStatisticsListFragment_weifa = SimpleStatisticsListFragment.getInstance(View.VISIBLE, true, Config.FragmentType.weifa_1, null, null, null, null);
                    ft.add(R.id.fragment_content, simpleStatisticsListFragment_weifa);
                    ft.show(simpleStatisticsListFragment_weifa);
                }
                break;
            //里程统计
            case "里程统计":
                if (simpleStatisticsListFragment_licheng != null) {
                    ft.show(simpleStatisticsListFragment_licheng);
                } else {
                    simpleStatisticsListFragment_licheng = SimpleStatisticsListFragment.getInstance(View.VISIBLE, true, Config.FragmentType.licheng_1, null, null, null, null);
                    ft.add(R.id.fragment_content, simpleStatisticsListFragment_licheng);
                    ft.show(simpleStatisticsListFragment_licheng);
                }
                break;
            //电子围栏
            case "电子围栏":
                if (mElectronFenceFragment != null) {
                    ft.show(mElectronFenceFragment);
                } else {
                    mElectronFenceFragment = ElectronFenceFragment.getInstance(true);
                    ft.add(R.id.fragment_content, mElectronFenceFragment);
                    ft.show(mElectronFenceFragment);
                }
                break;
            //企业信息
            case "企业信息":
                if (mCompanyDetailsFragment != null) {
                    ft.show(mCompanyDetailsFragment);
                } else {
                    mCompanyDetailsFragment = CompanyDetailsFragment.getInstance(true);
                    ft.add(R.id.fragment_content, mCompanyDetailsFragment);
                    ft.show(mCompanyDetailsFragment);
                }
                break;
            //功能
            case "功能":
                if (mFunctionFragment != null) {
                    ft.show(mFunctionFragment);
                } else {
                    // Built with its constructor instead of a getInstance factory, so it receives
                    // no arguments.
                    mFunctionFragment = new FunctionFragment();
                    ft.add(R.id.fragment_content, mFunctionFragment);
                    ft.show(mFunctionFragment);
                }
                break;
        }
        // commit() applies the transaction asynchronously, and throws IllegalStateException if
        // called after the activity has saved its state. The call from onCreate happens before
        // that point.
        ft.commit();
    }

    /**
     * 先清空后隐藏
     */
    private void hideFragment(FragmentTransaction ft) {
        // Removed rather than hidden, so its view and state are discarded. Clearing the field
        // makes the next request create a fresh instance.
        if (queryCarMapFragment != null) {
            ft.remove(queryCarMapFragment);
            queryCarMapFragment = null;
        }
        // Hidden fragments stay attached with their views and state, and reappear through ft.show
        // on the next request.
        if (statisticsFragment != null) {
            ft.hide(statisticsFragment);
        }
        if (simpleStatisticsListFragment_baoxiu != null) {
            ft.hide(simpleStatisticsListFragment_baoxiu);
        }
        if (simpleStatisticsListFragment_zizhichaxun != null) {
            ft.hide(simpleStatisticsListFragment_zizhichaxun);
        }
        if (mMessageFragment != null) {
            ft.hide(mMessageFragment);
        }
        if (mQueryHistoryFragment != null) {
            ft.remove(mQueryHistoryFragment);
            mQueryHistoryFragment = null;
        }
        if (simpleStatisticsListFragment_baojing != null) {
            ft.hide(simpleStatisticsListFragment_baojing);
        }
        if (simpleStatisticsListFragment_weifa != null) {
            ft.hide(simpleStatisticsListFragment_weifa);
        }
        if (simpleStatisticsListFragment_licheng != null) {
            ft.hide(simpleStatisticsListFragment_licheng);
        }
        // Handled like the car-query and history fragments: removed and set to null rather than
        // hidden.
        if (mElectronFenceFragment != null) {
            ft.remove(mElectronFenceFragment);
            mElectronFenceFragment = null;
        }
        if (mCompanyDetailsFragment != null) {
            ft.hide(mCompanyDetailsFragment);

        }
        if (mFunctionFragment != null) {
            ft.hide(mFunctionFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded only when resultCode is RESULT_OK and data is null. Any other result is left
        // to super, and other fragments never receive it here.
        if (data == null && resultCode == RESULT_OK) {
            //调用对应fragment的方法
            if (simpleStatisticsListFragment_baojing != null) {
                // Calls the fragment's method directly with the activity's own requestCode, after
                // super has already run its dispatch.
                simpleStatisticsListFragment_baojing.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
