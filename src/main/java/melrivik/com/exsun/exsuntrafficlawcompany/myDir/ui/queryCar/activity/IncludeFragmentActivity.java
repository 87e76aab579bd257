/*
 * Hosts a single fragment that is picked by the launching intent's "fragmentType" extra. onCreate
 * reads all the extras first, then sets the title and adds the matching fragment into the
 * frame_content container. There are two alarm or violation detail lists, which get the start
 * time, a name and an id from the extras, and one repair screen.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.repairsFunction.fragment.RepairsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.SimpleStatisticsListFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MyTitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;

public class IncludeFragmentActivity extends BaseActivity {
    MyTitleUtil title;

    //启动参数：
    String str_Baojingxinxi;//报警信息
    String str_BaojingxinId;//报警ID
    String str_Weifa;//违法类型信息
    String str_WeifaxinxiId;//违法类型ID
    String startTime;//查询开始时间
    String endTime;//查询结束时间
    Config.FragmentType fragmentType;//打开的fragment类型
    String vehicleNum;//车辆号码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_include_fragment);
        // The order matters: initView switches on fragmentType and uses the title strings that
        // initData fills in.
        initData();
        initView();
    }


    @Override
    public void initView() {
        title = findViewById(R.id.title);
        title.setOnClickListeners(new MyTitleUtil.OnClickListeners() {
            @Override
            public void onCenterClickListener() {
            }
            @Override
            public void onRightClickListnener() {
            }
        });


        FragmentTransaction ft;
        ft=getSupportFragmentManager().beginTransaction();
        // Only these three types add a fragment. Any other type commits an empty transaction and
        // leaves the title unset. A missing fragmentType extra makes this switch throw a
        // NullPointerException.
        switch (fragmentType)
        {
            case baojing_2:
                title.setCenterText(str_Baojingxinxi);
                // The first two arguments are fixed at 0 and false. The start time, name and id
                // all come from the extras.
                SimpleStatisticsListFragment baojingxiangqing= SimpleStatisticsListFragment.getInstance(0,false, Config.FragmentType.baojing_2,startTime,str_Baojingxinxi,str_BaojingxinId);
                ft.add(R.id.frame_content,baojingxiangqing);
                ft.show(baojingxiangqing);
                break;
            case weifa_2:
                title.setCenterText(str_Weifa);
                SimpleStatisticsListFragment weifaXiangqing= SimpleStatisticsListFragment.getInstance(0,false, Config.FragmentType.weifa_2,startTime,str_Weifa,str_WeifaxinxiId);
                ft.add(R.id.frame_content,weifaXiangqing);
                ft.show(weifaXiangqing);
                break;
            case baoxiutijiao:
                title.setCenterText("自助报修");
                RepairsFragment repairsFragment= RepairsFragment.getInstance(null,false);
                ft.add(R.id.frame_content,repairsFragment);
                ft.show(repairsFragment);
                break;
        }
        ft.commit();
    }

    @Override
    public void initData() {
        // getExtras returns null when the intent carries no extras, so each launcher must supply
        // at least fragmentType.
        Bundle bundle = getIntent().getExtras();
        // Only the alarm name has an empty-string default. The ids and the violation name stay
        // null when they are absent.
        str_Baojingxinxi = bundle.getString("baojingleixingname","");
        str_BaojingxinId = bundle.getString("baojingleixingid");
        str_WeifaxinxiId = bundle.getString("WEIFAID");
        str_Weifa = bundle.getString("WEIFAMINGCHENG");
        // A missing time falls back to a value that TimeUtils computes at the moment the screen
        // opens.
        startTime=bundle.getString("startTime", TimeUtils.getTodayBeforeTime(true));
        endTime=bundle.getString("endTime", TimeUtils.getTimeNow(true));
        fragmentType= (Config.FragmentType) bundle.getSerializable("fragmentType");
    }
}
