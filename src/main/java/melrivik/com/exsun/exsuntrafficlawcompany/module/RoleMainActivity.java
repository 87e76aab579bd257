/*
 * Hosts the main screen: a bottom RadioGroup with three user-configurable tabs and a fixed
 * function tab, each swapping one fragment into R.id.frame_content. onCreate clears restored
 * fragments and starts an asynchronous fetch of the vehicle count into preferences. initView then
 * labels the tabs and sets their icons from preferences, and shows the first tab before the change
 * listener is attached. switchFragment is the only path for a tab change: it hides or removes
 * every held fragment, then shows or lazily creates the one whose Chinese label matches. The back
 * key opens an exit confirmation dialog instead of closing the activity.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jaydenxiao.common.commonutils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragmentActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.AllVehNumModel;
import melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.fragment.ElectronFenceFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.function.FunctionFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.fragment.MessageFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryCompanyFunction.fragment.CompanyDetailsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.fragment.RoleHistoryRangeMapFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.QueryCarMapFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.SimpleStatisticsListFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.StatisticsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;

/**
 * 主界面
 */
public class RoleMainActivity extends BaseFragmentActivity {

    /**
     * 底部切换
     */
    private RadioGroup mRadioGroup;
    /**
     * Fixed fourth tab; checking it always switches to the "功能" case, whatever the saved labels
     * are.
     */
    private RadioButton radio_function;
    /**
     * The three configurable tabs; their text and icons are set from preferences in initView.
     */
    private RadioButton radio_custom_tag_0;
    private RadioButton radio_custom_tag_1;
    private RadioButton radio_custom_tag_2;


    /**
     * Saved tab labels; each is both the button text and the key matched against the case labels
     * of switchFragment, so a saved label outside those cases shows an empty frame when its tab is
     * picked.
     */
    private String rb_Name0, rb_Name1, rb_Name2;
    /**
     * Indexes into CustomModule.allRadioButtonChecked and allRadioButtonUnChecked that pick each
     * tab's icon pair; the defaults 0, 1 and 2 line up with the default labels taken from
     * allRadioButtonItemTexts[0], [1] and [2].
     */
    private int flagNum0, flagNum1, flagNum2;
    /**
     * 判断是否装菜单打开了
     */
    private boolean mResideMenuIsClosed = true;
    /**
     * 功能界面
     */
    private FunctionFragment mFunctionFragment;
    /**
     * 车辆实时
     */
    private QueryCarMapFragment queryCarMapFragment;
    /**
     * 数据统计
     */
    private StatisticsFragment statisticsFragment;
    /**
     * 报修查询
     */
    private SimpleStatisticsListFragment simpleStatisticsListFragment_baoxiu;
    /**
     * 资质查询
     */
    private SimpleStatisticsListFragment simpleStatisticsListFragment_zizhichaxun;
    /**
     * 消息
     */
    private MessageFragment mMessageFragment;
    /**
     * 历史轨迹
     */
    private RoleHistoryRangeMapFragment mQueryHistoryFragment;
    /**
     * 报警统计
     */
    private SimpleStatisticsListFragment simpleStatisticsListFragment_baojing;
    /**
     * 违法统计
     */
    private SimpleStatisticsListFragment simpleStatisticsListFragment_weifa;
    /**
     * 里程统计
     */
    private SimpleStatisticsListFragment simpleStatisticsListFragment_licheng;
    /**
     * 电子围栏
     */
    private ElectronFenceFragment mElectronFenceFragment;
    /**
     * 企业信息
     */
    private CompanyDetailsFragment mCompanyDetailsFragment;

    /**
     * Non-null while the exit dialog is up, which stops a second back press from stacking another
     * dialog; it is reset to null only on cancel.
     */
    private AlertView alertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.role_avtivity_main);
        // Fragments the system restores after a recreation are in none of the fields below, so the
        // tab switch could never hide them: they are removed and the tabs add their own.
        if (savedInstanceState != null) {
            // This removal is committed before initView adds the first tab's fragment, and
            // transactions run in commit order, so the restored copies are gone before new ones
            // are added.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) ft.remove(f);
            ft.commit();
        }

        // The call is enqueued rather than executed, so the request runs off the main thread and
        // the view setup below does not wait for it.
        getALlVehNum();

        initView();
        initData();
    }

    @Override
    protected void initView() {
        // 初始化button

        this.mRadioGroup = findViewById(R.id.fragment_group);

        this.radio_custom_tag_0 = findViewById(R.id.radio_custom_tag_0);
        this.radio_custom_tag_1 = findViewById(R.id.radio_custom_tag_1);
        this.radio_custom_tag_2 = findViewById(R.id.radio_custom_tag_2);
        this.radio_function = findViewById(R.id.radio_function);

        // Labels saved under rb_Name0 to rb_Name2 override the defaults; with nothing saved, tab 0
        // reads allRadioButtonItemTexts[0] and flagNum0 falls back to 0, giving it the first icon
        // pair.
        rb_Name0 = PreferenceUtils.getInstance().getSettingStr("rb_Name0", CustomModule.allRadioButtonItemTexts[0]);
        rb_Name1 = PreferenceUtils.getInstance().getSettingStr("rb_Name1", CustomModule.allRadioButtonItemTexts[1]);
        rb_Name2 = PreferenceUtils.getInstance().getSettingStr("rb_Name2", CustomModule.allRadioButtonItemTexts[2]);
        //初始化值
        flagNum0 = PreferenceUtils.getInstance().getSettingInt("flagNum0", 0);
        flagNum1 = PreferenceUtils.getInstance().getSettingInt("flagNum1", 1);
        flagNum2 = PreferenceUtils.getInstance().getSettingInt("flagNum2", 2);

        this.radio_custom_tag_0.setText(rb_Name0);
        this.radio_custom_tag_1.setText(rb_Name1);
        this.radio_custom_tag_2.setText(rb_Name2);

        /*******************************改变底部******************************************/
        //底部导航0
        StateListDrawable drawable0 = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches the button's state, so
        // the checked icon is listed ahead of the unchecked one; each tab repeats this pattern
        // with its own flagNum.
        drawable0.addState(new int[]{android.R.attr.state_checked}
                , getResources().getDrawable(CustomModule.allRadioButtonChecked[flagNum0]));
        drawable0.addState(new int[]{-android.R.attr.state_checked,}
                , getResources().getDrawable(CustomModule.allRadioButtonUnChecked[flagNum0]));
        drawable0.addState(new int[]{android.R.attr.state_pressed,}
                , getResources().getDrawable(CustomModule.allRadioButtonChecked[flagNum0]));
        // The icon goes above the text, and intrinsic bounds make each drawable keep its own size.
        this.radio_custom_tag_0.setCompoundDrawablesWithIntrinsicBounds(null, drawable0, null, null);//上
        //底部导航1
        StateListDrawable drawable1 = new StateListDrawable();
        drawable1.addState(new int[]{android.R.attr.state_checked}
                , getResources().getDrawable(CustomModule.allRadioButtonChecked[flagNum1]));
        drawable1.addState(new int[]{-android.R.attr.state_checked,}
                , getResources().getDrawable(CustomModule.allRadioButtonUnChecked[flagNum1]));
        drawable1.addState(new int[]{android.R.attr.state_pressed,}
                , getResources().getDrawable(CustomModule.allRadioButtonChecked[flagNum1]));
        this.radio_custom_tag_1.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);//上
        //底部导航2
        StateListDrawable drawable2 = new StateListDrawable();
        drawable2.addState(new int[]{android.R.attr.state_checked}
                , getResources().getDrawable(CustomModule.allRadioButtonChecked[flagNum2]));
        drawable2.addState(new int[]{-android.R.attr.state_checked,}
                , getResources().getDrawable(CustomModule.allRadioButtonUnChecked[flagNum2]));
        drawable2.addState(new int[]{android.R.attr.state_pressed,}
                , getResources().getDrawable(CustomModule.allRadioButtonChecked[flagNum2]));
        this.radio_custom_tag_2.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);//上


        //默认初始化第一个
        switchFragment(rb_Name0);

        // The first tab's fragment is shown by the direct switchFragment call just above rather
        // than through the listener, which is attached only here.
        initGroupListener();
    }

    @Override
    protected void initData() {

    }

    /**
     * RadioGroup切换事件
     */
    private void initGroupListener() {
        // Receives the id of the newly checked button; an id outside the four cases changes
        // nothing.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int Id) {
                switch (Id) {
                    case R.id.radio_custom_tag_0:
                        switchFragment(rb_Name0);
                        break;
                    case R.id.radio_custom_tag_1:
                        switchFragment(rb_Name1);
                        break;
                    case R.id.radio_custom_tag_2:
                        switchFragment(rb_Name2);
                        break;
                    case R.id.radio_function:
                        // The function tab passes a fixed label instead of a saved one, so its
                        // screen never depends on preferences.
                        switchFragment("功能");
                        break;
                }
            }
        });
    }

    /**
     * 获取所有车辆
     */
    private void getALlVehNum() {
        // Builds a Retrofit client from HttpUtils for GlobalUrl.BASE_URL with
        // GlobalUrl.TOKEN_CHANGE and calls its getALlVehNum endpoint.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Call<AllVehNumModel> call = httpInterface.getALlVehNum();
        call.enqueue(new Callback<AllVehNumModel>() {
            @Override
            public void onResponse(Call<AllVehNumModel> call, Response<AllVehNumModel> response) {
                // A response with no body, as Retrofit gives for an error status, is dropped
                // silently. Only a parsed model is saved under Config.AllVehNum, and nothing in
                // this class reads it back.
                if (response.body() != null) {
                    AllVehNumModel allVehNumModel = response.body();
                    PreferenceUtils.getInstance().setSettingObject(Config.AllVehNum, allVehNumModel);
                }
            }

            @Override
            public void onFailure(Call<AllVehNumModel> call, Throwable t) {
                // Network or parse failures are only logged; any value saved by an earlier run
                // stays in preferences.
                Log.i("GetAllVehNum", "请求失败");
            }
        });
    }

    /**
     * 界面切换
     */
    private void switchFragment(String customName) {

        /**实时查询界面是否可见*/
        PreferenceUtils.getInstance().setSettingBoolean("isVisible", false);

        // One transaction both hides the old tab and shows the new one, so both changes take
        // effect together on commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // This must run first. It also nulls the map, history and fence fragments, so those three
        // always take their create branch below and start fresh on every visit.
        hideFragment(ft);
        // Matching is by exact label text. A label that fits no case falls to default and commits
        // a transaction that only hides, which leaves the frame empty.
        switch (customName) {
            case "查车":
                if (queryCarMapFragment != null) {
                    ft.show(queryCarMapFragment);
                } else {
                    queryCarMapFragment = QueryCarMapFragment.getInstance(false);
                    ft.add(R.id.frame_content, queryCarMapFragment);
                    ft.show(queryCarMapFragment);
                }
                break;
            case "数据统计":
                if (statisticsFragment != null) {
                    ft.show(statisticsFragment);
                } else {
                    statisticsFragment = StatisticsFragment.getInstance(false);
                    ft.add(R.id.frame_content, statisticsFragment);
                    ft.show(statisticsFragment);
                }
                break;
            case "报修":
                if (simpleStatisticsListFragment_baoxiu != null) {
                    ft.show(simpleStatisticsListFragment_baoxiu);
                } else {
                    // The four list tabs all use SimpleStatisticsListFragment and differ only in
                    // the Config.FragmentType passed; each is kept in its own field so their
                    // states stay apart.
                    simpleStatisticsListFragment_baoxiu = SimpleStatisticsListFragment.getInstance
                            (View.INVISIBLE, true, Config.FragmentType.baoxiutongji, null, null, null, null);
                    ft.add(R.id.frame_content, simpleStatisticsListFragment_baoxiu);
                    ft.show(simpleStatisticsListFragment_baoxiu);
                }
                break;
            case "资质查询":
                if (simpleStatisticsListFragment_zizhichaxun != null) {
                    ft.show(simpleStatisticsListFragment_zizhichaxun);
                } else {
                    simpleStatisticsListFragment_zizhichaxun = SimpleStatisticsListFragment.getInstance
                            (View.INVISIBLE, true, Config.FragmentType.zizhichaxun, null, null, null, null);
                    ft.add(R.id.frame_content, simpleStatisticsListFragment_zizhichaxun);
                    ft.show(simpleStatisticsListFragment_zizhichaxun);
                }
                break;
            case "消息":
                if (mMessageFragment != null) {
                    ft.show(mMessageFragment);
                } else {
                    mMessageFragment = MessageFragment.getInstance(false);
                    ft.add(R.id.frame_content, mMessageFragment);
                    ft.show(mMessageFragment);
                }
                break;
            case "历史查询":
                if (mQueryHistoryFragment != null) {
                    ft.show(mQueryHistoryFragment);
                } else {
                    mQueryHistoryFragment = RoleHistoryRangeMapFragment.getInstance(false);
                    ft.add(R.id.frame_content, mQueryHistoryFragment);
                    ft.show(mQueryHistoryFragment);
                }
                break;
            case "报警统计":
                if (simpleStatisticsListFragment_baojing != null) {
                    ft.show(simpleStatisticsListFragment_baojing);
                } else {
                    simpleStatisticsListFragment_baojing = SimpleStatisticsListFragment.getInstance
                            (View.INVISIBLE, true, Config.FragmentType.baojing_1, null, null, null, null);
                    ft.add(R.id.frame_content, simpleStatisticsListFragment_baojing);
                    ft.show(simpleStatisticsListFragment_baojing);
                }
                break;
            case "违法统计":
                if (simpleStatisticsListFragment_weifa != null) {
                    ft.show(simpleStatisticsListFragment_weifa);
                } else {
                    simpleStatisticsListFragment_weifa = SimpleStatisticsListFragment
                            .getInstance(View.INVISIBLE, true, Config.FragmentType.weifa_1, null, null, null, null);
                    ft.add(R.id.frame_content, simpleStatisticsListFragment_weifa);
                    ft.show(simpleStatisticsListFragment_weifa);
                }
                break;
            case "里程统计":
                if (simpleStatisticsListFragment_licheng != null) {
                    ft.show(simpleStatisticsListFragment_licheng);
                } else {
                    simpleStatisticsListFragment_licheng = SimpleStatisticsListFragment
                            .getInstance(View.INVISIBLE, true, Config.FragmentType.licheng_1, null, null, null, null);
                    ft.add(R.id.frame_content, simpleStatisticsListFragment_licheng);
                    ft.show(simpleStatisticsListFragment_licheng);
                }
                break;
            case "电子围栏":
                if (mElectronFenceFragment != null) {
                    ft.show(mElectronFenceFragment);
                } else {
                    mElectronFenceFragment = ElectronFenceFragment.getInstance(false);
                    ft.add(R.id.frame_content, mElectronFenceFragment);
                    ft.show(mElectronFenceFragment);
                }
                break;
            case "企业信息":
                if (mCompanyDetailsFragment != null) {
                    ft.show(mCompanyDetailsFragment);
                } else {
                    mCompanyDetailsFragment = CompanyDetailsFragment.getInstance(false);
                    ft.add(R.id.frame_content, mCompanyDetailsFragment);
                    ft.show(mCompanyDetailsFragment);
                }
                break;
            case "功能":
                if (mFunctionFragment != null) {
                    ft.show(mFunctionFragment);
                } else {
                    mFunctionFragment = new FunctionFragment();
                    ft.add(R.id.frame_content, mFunctionFragment);
                    ft.show(mFunctionFragment);
                }
                break;
            default:
                break;
        }
        ft.commit();
    }

    /**
     * 隐藏
     */
    private void hideFragment(FragmentTransaction ft) {
        // The fragment is removed and forgotten rather than hidden, so leaving the real-time map
        // tab discards it; the history and fence fragments below are handled the same way.
        if (queryCarMapFragment != null) {
            ft.remove(queryCarMapFragment);
            queryCarMapFragment = null;
        }
        if (statisticsFragment != null) {
            // Hidden fragments stay added and keep their state, so returning to these tabs reuses
            // the same instance.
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

    /**
     * 退出提示框
     */
    public void QuitHintDialog() {
        if (alertView == null) {
            // The title and message are fixed. "取消" is the cancel button and "确定" is the only
            // other one, so any position other than CANCELPOSITION means confirm.
            alertView = new AlertView("渣土企业助手", "确定退出渣土企业助手?", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == AlertView.CANCELPOSITION) {
                                alertView = null;
                            } else {
                                try {
                                    // Finishes every activity the application tracks; if that
                                    // throws, this activity is finished and the process is ended
                                    // instead.
                                    MyApplication.getApp().finishAllActivity();
                                } catch (Exception e) {
                                    finish();
                                    System.exit(0);
                                }
                            }
                        }
                    });

            alertView.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The alarm list gets the result only when it exists, the result code is RESULT_OK and no
        // Intent data came back; any other result stops at the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the alarm-type subscription result to the alarm statistics list, as FragmentContainActivity does.
        if (data == null && resultCode == RESULT_OK && simpleStatisticsListFragment_baojing != null)
            simpleStatisticsListFragment_baojing.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Returning true consumes every back press, so the system never finishes the activity on
        // its own; the user leaves through the dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog is offered only while the menu flag reports closed; QuitHintDialog itself
            // ignores the press if a dialog is already up.
            if (mResideMenuIsClosed) {
                QuitHintDialog();
            }
            ret = true;
        } else {
            // Any key other than back gets the default handling.
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
