/*
 * Shows a vehicle's repair progress in two child tab pages switched by a RadioGroup. The first tab
 * is a statistics list in repair-progress mode, filtered by vehicle and device. The second is a
 * repairs page for the vehicle. onCreate reads both numbers from the arguments, and initData
 * builds the two children once. initView wires the group and opens the first tab. switchFragment
 * hides the current child, then adds the chosen one on its first visit or shows it after that, so
 * each child keeps its state.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.ArrayList;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.repairsFunction.fragment.RepairsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;

/**
 * 报修进度
 */
public class VehicleInfoFragmentG extends BaseFragment {

    /**
     * Index 0 matches radio_custom_tag_0 and index 1 matches radio_custom_tag_1. switchFragment
     * relies on that order.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>(2);
    private Fragment currentFragment;
    
    private RadioGroup fragment_group;

    /**
     * Both numbers come from the "DEVICENUM" and "VEHICENUM" keys, which newInstance and onCreate
     * must spell alike. They are null when no arguments are given.
     */
    private String deviceNum;
    private String vehiceNum;

    public VehicleInfoFragmentG() {
    }

    public static VehicleInfoFragmentG newInstance(String deviceNum, String vehiceNum) {
        VehicleInfoFragmentG fragment = new VehicleInfoFragmentG();
        Bundle args = new Bundle();
        args.putString("DEVICENUM", deviceNum);
        args.putString("VEHICENUM", vehiceNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
             deviceNum= getArguments().getString("DEVICENUM");
             vehiceNum= getArguments().getString("VEHICENUM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vehicle_info_fragment_g2, container, false);
        // This must run before initView, because initView calls switchFragment, which reads
        // fragmentArrayList. A recreated view keeps the children the child fragment manager still
        // holds.
        if (fragmentArrayList.isEmpty()) initData();
        initView(view, null);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        fragment_group = view.findViewById(R.id.fragment_group);
        fragment_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchFragment(checkedId);
            }
        });
        // The first tab is opened by a direct call, without changing the group's checked button.
        switchFragment(R.id.radio_custom_tag_0);
    }

    @Override
    protected void initData() {
        // The list fragment receives the vehicle number before the device number. The repairs
        // fragment receives only the vehicle number.
        fragmentArrayList.add(0, SimpleStatisticsListFragment.getInstance(4, false, Config.FragmentType.baoxiujindu, vehiceNum, deviceNum, null, null));
        fragmentArrayList.add(1, RepairsFragment.getInstance(vehiceNum,false));

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Each switch commits exactly one transaction. An id that matches neither tab leaves the
     * transaction uncommitted, so the old child stays visible.
     */
    private void switchFragment(int checkedId) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) ft.hide(currentFragment);

        switch (checkedId){
            case R.id.radio_custom_tag_0:
                currentFragment = fragmentArrayList.get(0);
                // Adding an already-added fragment would throw, so later visits only show it.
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
}
