/*
 * Shows a vehicle's track in two child tab pages, a trajectory page and a trip record page,
 * switched by a RadioGroup. onCreate reads the device and vehicle numbers from the arguments.
 * onCreateView builds the two children through initData once, then initView wires the group and
 * opens the first tab. switchFragment swaps the visible child inside frame_layout. Each child is
 * added once and is only hidden or shown after that, so it keeps its state. Leaving the trajectory
 * tab posts a "stopshow" event on RxBus.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.jaydenxiao.common.baserx.RxBus;

import java.util.ArrayList;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.trajectory.ReloadTrajectoryFragmente;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.trajectory.TripRecordFragment;

/**
 * 轨迹
 */
public class VehicleInfoFragmentB extends BaseFragment {

    /**
     * param1 carries the device number and param2 the vehicle number, as getInstance and onCreate
     * pair them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RadioGroup fragment_group;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>(2);
    /**
     * This is the child now shown in frame_layout. It stays null until the first switchFragment
     * call, so that first switch has nothing to hide.
     */
    private Fragment currentFragment;
    private String speed = "0";//速度
    private String mDeviceNo;
    private String mVehicleNo;
    private String startTime;
    private String endTime;

    public VehicleInfoFragmentB() {

    }

    /**
     * Both numbers go into the argument bundle so they survive fragment recreation, and onCreate
     * reads them back.
     */
    public static VehicleInfoFragmentB getInstance(String mDeviceNo, String mVehicleNo) {
        VehicleInfoFragmentB fragment = new VehicleInfoFragmentB();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, mDeviceNo);
        args.putString(ARG_PARAM2, mVehicleNo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both numbers stay null and reach the children as null.
        if (getArguments() != null) {
            mDeviceNo = getArguments().getString(ARG_PARAM1);
            mVehicleNo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.activity_trajectory, null);
        // This must run before initView, because initView calls switchFragment, which reads
        // fragmentArrayList. With an empty list, get(0) would throw. A recreated view keeps the
        // children the child fragment manager still holds.
        if (fragmentArrayList.isEmpty()) initData();
        initView(view,null);
        return view;
    }

    /**
     * Hiding the old child and adding or showing the new one go in a single transaction. Adding a
     * fragment that is already added would throw, so later visits only show it.
     */
    private void switchFragment(int checkedId) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
            // leaving the trajectory page stops its playback
            if (currentFragment.equals(fragmentArrayList.get(0))){
                RxBus.getInstance().post("stopshow","");
            }
        }

        // An id that matches neither tab leaves the transaction uncommitted. The old child then
        // stays visible and currentFragment is unchanged.
        switch (checkedId){
            case R.id.radio_custom_tag_0:
                currentFragment = fragmentArrayList.get(0);
                if(!currentFragment.isAdded())ft.add(R.id.frame_layout,currentFragment);
                else ft.show(currentFragment);
                ft.commit();
                break;
            case R.id.radio_custom_tag_1:
                currentFragment = fragmentArrayList.get(1);
                if(!currentFragment.isAdded())ft.add(R.id.frame_layout,currentFragment);
                else ft.show(currentFragment);
                ft.commit();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The listener handles taps after this point.
        fragment_group = view.findViewById(R.id.fragment_group);
        fragment_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchFragment(checkedId);
            }
        });
        // The first tab is shown by a direct call, which does not change which button the group
        // has checked.
        switchFragment(R.id.radio_custom_tag_0);
    }

    @Override
    protected void initData() {
        // Index 0 is the trajectory tab, the one switchFragment checks before posting stopshow.
        // Its factory takes the vehicle number before the device number. Nothing in this class
        // assigns startTime or endTime, so both children receive null times.
        fragmentArrayList.add(0, ReloadTrajectoryFragmente.getInstance(mVehicleNo,mDeviceNo,startTime,endTime));
        // getInstance keeps an earlier instance with its device: this vehicle's tab starts a new one.
        TripRecordFragment.destroyThis();
        fragmentArrayList.add(1, TripRecordFragment.getInstance(mDeviceNo,startTime,endTime));
    }

    @Override
    protected void initEvent() {
    }


}
