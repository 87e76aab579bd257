/*
 * Shows one vehicle across eight tabbed fragments. onCreate reads the vehicle and device numbers
 * from the launching intent, builds the fragment list from them, and then hands that list to a
 * pager adapter linked to the tab strip. The title bar's right image opens SearchAllActivity with
 * request code 1, and the index it sends back selects the matching tab. Results for request code 0
 * are passed on to the fragment at position 1.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaydenxiao.common.commonutils.MathUtils;
import com.jaydenxiao.common.commonutils.WaitProgressDialog;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.SimpleStatisticsListFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.VehicleInfoFragmentA;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.VehicleInfoFragmentB;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.VehicleInfoFragmentF;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.VehicleInfoFragmentG;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.VehicleInfoFragmentH;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MyTitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MyViewPager;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.PagerSlidingTabStrip;

public class VehicleDetailActivity extends BaseActivity {

    @Bind(R.id.tab_bar)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @Bind(R.id.fragment_page)
    MyViewPager fragmentPage;
    private FragmentAdapter fragmentAdapter;
    private String mVehicleNo;
    private String mDeviceNo;
    @Bind(R.id.titleutil)
    MyTitleUtil titleUtil;

    private WaitProgressDialog waitProgressDialog;
    /**
     * Shared by onCreate and the adapter. Positions in this list are tab positions, and the
     * indices sent back by SearchAllActivity address it directly.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and binding come before the init calls, because initView uses the bound
        // title bar, pager and tab strip.
        setContentView(R.layout.activity_vehicle_info_layout);
        ButterKnife.bind(this);
        // initData must run first so the fragments are created with the vehicle and device numbers
        // rather than null.
        initData();
        initFragment();
        initView();
    }


    @Override
    public void initData() {
        // Either extra is null when the launching intent did not supply it.
        mVehicleNo = getIntent().getStringExtra("VEHICENUM");
        mDeviceNo = getIntent().getStringExtra("DEVICENUM");
    }

    /**
     * Positions 0 to 7 line up with the eight titles in FragmentAdapter. The three
     * SimpleStatisticsListFragment pages differ only by their FragmentType.
     */
    private void initFragment() {
        mFragments.add(0, VehicleInfoFragmentA.getInstance(mDeviceNo, mVehicleNo));
        mFragments.add(1, VehicleInfoFragmentB.getInstance(mDeviceNo, mVehicleNo));
        mFragments.add(2, SimpleStatisticsListFragment.getInstance(4, false, Config.FragmentType.baojing_3, mVehicleNo, mDeviceNo, null, null));
        mFragments.add(3, SimpleStatisticsListFragment.getInstance(4, false, Config.FragmentType.weifa_3, mVehicleNo, mDeviceNo, null, null));
        mFragments.add(4, SimpleStatisticsListFragment.getInstance(4, false, Config.FragmentType.lichengxinxi, mVehicleNo, mDeviceNo, null, null));
        mFragments.add(5, VehicleInfoFragmentF.getInstance(mDeviceNo, mVehicleNo, false));
        mFragments.add(6, VehicleInfoFragmentG.newInstance(mDeviceNo, mVehicleNo));
        mFragments.add(7, VehicleInfoFragmentH.getInstance(mDeviceNo, mVehicleNo));

    }


    private void initTitleView() {
        if (MathUtils.isStringLegal(mVehicleNo)) {
            titleUtil.setCenterText(mVehicleNo);
        } else {
            // A string of spaces is shown instead of the vehicle number when
            // MathUtils.isStringLegal rejects it.
            titleUtil.setCenterText("     ");
        }

        titleUtil.setRightImageViewVisable();
        titleUtil.setRightImageViewDraw(R.drawable.all);
        titleUtil.setOnClickListeners(new MyTitleUtil.OnClickListeners() {
            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onRightClickListnener() {
                // Request code 1 is the code onActivityResult checks before reading the chosen tab
                // index.
                startActivityForResult(new Intent(VehicleDetailActivity.this, SearchAllActivity.class), 1);
            }

        });
    }

    @Override
    public void initView() {
        initTitleView();
        waitProgressDialog = new WaitProgressDialog(VehicleDetailActivity.this, "正在请求，请稍后", false);
        // The adapter reads mFragments whenever the pager asks for items, so initFragment has to
        // finish before setAdapter.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        fragmentPage.setAdapter(fragmentAdapter);
        pagerSlidingTabStrip.setViewPager(fragmentPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Results for request code 0 are handed unchanged to the fragment at position 1.
                mFragments.get(1).onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                if (data != null) {
                    // The default 999 matches SearchAllActivity's sentinel, so a missing extra
                    // leaves the current tab unchanged.
                    int index = data.getIntExtra("index", 999);
                    if (index != 999) {
                        fragmentPage.setCurrentItem(index);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fragment适配器
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * There is one title per fragment, in the same order. getPageTitle indexes this array by
         * position, so adding a fragment without a title here throws
         * ArrayIndexOutOfBoundsException.
         */
        private String[] mTitles = {"实时状态", "车辆轨迹", "报警信息", "违法信息", "里程信息", "资质信息", "报修信息", "短信调度"};

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

}
