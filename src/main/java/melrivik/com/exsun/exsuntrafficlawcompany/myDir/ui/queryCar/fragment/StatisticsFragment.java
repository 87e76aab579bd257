/*
 * Shows fleet statistics in two panels, each filled by its own asynchronous Retrofit request: a
 * realtime panel with a total and five per-state vehicle counts, and an operating panel with four
 * figures. onCreateView starts both requests and then binds the views. Both requests are only
 * enqueued, so their callbacks arrive after the view fields are set. The realtime response also
 * stores its stats time in str_Time. Each of the five clickable rows forwards that time, with its
 * own TypeId, to ScreenCarListActivity. The title bar's right icon re-runs both requests to
 * refresh the panels.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.OperateDataStatsModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.StatsRealtimedatastatsModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.ScreenCarListActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MyTitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;

public class StatisticsFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout dangqianxingshi;
    private LinearLayout tingche;
    private LinearLayout xihuo;
    private LinearLayout dingweishibai;
    private LinearLayout lixian;
    private MyTitleUtil myTitleUtil;
    private TextView vehicleNumberTotal;
    private TextView time;
    private TextView vehicleNumber1;
    private TextView vehicleNumber2;
    private TextView vehicleNumber3;
    private TextView vehicleNumber4;
    private TextView vehicleNumber5;
    private TextView data1;
    private TextView data2;
    private TextView data3;
    private TextView data4;
    /**
     * Read from the arguments in onCreate. It stays false when there are no arguments, and false
     * hides the title back button in initView.
     */
    boolean isShowBack;
    /**
     * Stats time string from the latest realtime response. It stays null until a response with a
     * return value arrives, so a row tapped before then sends a null "time" extra.
     */
    String str_Time;

    /**
     * The Boolean is unboxed by putBoolean, so a null argument throws NullPointerException here.
     */
    public static StatisticsFragment getInstance(Boolean isShowBack) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBack", isShowBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in getInstance.
        if (getArguments() != null) {
            isShowBack = getArguments().getBoolean("isShowBack");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics11111, container, false);
        // initData runs before initView without harm because both requests only enqueue; their
        // callbacks are delivered after this method has returned and the fields below are bound.
        initData();
        initView(view, null);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        myTitleUtil = view.findViewById(R.id.my_title);
        vehicleNumberTotal = view.findViewById(R.id.vehicle_number_total);
        time = view.findViewById(R.id.time);
        vehicleNumber1 = view.findViewById(R.id.vehicle_number1);
        dangqianxingshi = view.findViewById(R.id.dangqianxingshi);
        vehicleNumber2 = view.findViewById(R.id.vehicle_number2);
        tingche = view.findViewById(R.id.tingche);
        vehicleNumber3 = view.findViewById(R.id.vehicle_number3);
        xihuo = view.findViewById(R.id.xihuo);
        vehicleNumber4 = view.findViewById(R.id.vehicle_number4);
        dingweishibai = view.findViewById(R.id.dingweishibai);
        vehicleNumber5 = view.findViewById(R.id.vehicle_number5);
        lixian = view.findViewById(R.id.lixian);
        data1 = view.findViewById(R.id.data1);
        data2 = view.findViewById(R.id.data2);
        data3 = view.findViewById(R.id.data3);
        data4 = view.findViewById(R.id.data4);
        // Only the back button depends on isShowBack; the title text and right icon are set the
        // same way in both cases.
        if (!isShowBack) {
            myTitleUtil.setBackVisibility(View.INVISIBLE);
        }
        myTitleUtil.setCenterText("数据统计");
        myTitleUtil.setRightImageViewVisable();
        myTitleUtil.setRightImageViewDraw(R.drawable.setting_news);
        myTitleUtil.setOnClickListeners(new MyTitleUtil.OnClickListeners() {
            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onRightClickListnener() {
                // Refresh: both panels are requested again and each response overwrites the texts
                // it owns; a failed request leaves the old values shown.
                getStatsRealtimedatastats();
                getStatsOperatedatastats();
            }
        });
        // All five rows share this fragment's onClick, which tells them apart by view id.
        bindViewsOnClickListener(this, dangqianxingshi, tingche, xihuo, dingweishibai, lixian);
    }

    @Override
    protected void initData() {
        getStatsRealtimedatastats();
        getStatsOperatedatastats();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // The branches differ only in TypeId: dangqianxingshi sends s2, tingche s3, xihuo s4,
        // dingweishibai s5 and lixian s6; each also passes the current str_Time.
        switch (view.getId()) {
            case R.id.dangqianxingshi:
                Intent intent2 = new Intent();
                intent2.setClass(getMyActivity(), ScreenCarListActivity.class);
                intent2.putExtra("TypeId", "s2");
                intent2.putExtra("time", str_Time);
                getMyActivity().startActivity(intent2);
                break;
            case R.id.tingche:
                Intent intent3 = new Intent();
                intent3.setClass(getMyActivity(), ScreenCarListActivity.class);
                intent3.putExtra("TypeId", "s3");
                intent3.putExtra("time", str_Time);
                getMyActivity().startActivity(intent3);
                break;
            case R.id.xihuo:
                Intent intent4 = new Intent();
                intent4.setClass(getMyActivity(), ScreenCarListActivity.class);
                intent4.putExtra("TypeId", "s4");
                intent4.putExtra("time", str_Time);
                getMyActivity().startActivity(intent4);
                break;
            case R.id.dingweishibai:
                Intent intent5 = new Intent();
                intent5.setClass(getMyActivity(), ScreenCarListActivity.class);
                intent5.putExtra("TypeId", "s5");
                intent5.putExtra("time", str_Time);
                getMyActivity().startActivity(intent5);
                break;
            case R.id.lixian:
                Intent intent6 = new Intent();
                intent6.setClass(getMyActivity(), ScreenCarListActivity.class);
                intent6.putExtra("TypeId", "s6");
                intent6.putExtra("time", str_Time);
                getMyActivity().startActivity(intent6);
                break;
            default:
                break;
        }
    }
/**
 * Expects at least six StatsData entries. Index 0 is the total and indexes 1 to 5 fill the five
 * rows in layout order. A shorter list throws; the caller passes only a non-null return value.
 */
void upDataRealtimedatastats(StatsRealtimedatastatsModel model){
    // The stats time string is parsed to a timestamp and compared with the current time;
    // TimeUtils.timeDifference formats the gap, which is shown in parentheses.
    time.setText("("+TimeUtils.timeDifference(TimeUtils.getTimeStampFromString(model.getReturnValue().getStatsTime()),TimeUtils.getCurrentTimeInLong())+")");
    List<StatsRealtimedatastatsModel.ReturnValueBean.StatsDataBean> datas = model.getReturnValue().getStatsData();
    // Only the total is shown as a bare number; the five row counts get the 辆 suffix.
    vehicleNumberTotal.setText(""+datas.get(0).getCount());
    vehicleNumber1.setText(datas.get(1).getCount()+"辆");
    vehicleNumber2.setText(datas.get(2).getCount()+"辆");
    vehicleNumber3.setText(datas.get(3).getCount()+"辆");
    vehicleNumber4.setText(datas.get(4).getCount()+"辆");
    vehicleNumber5.setText(datas.get(5).getCount()+"辆");

}
    void getStatsRealtimedatastats() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        final Call<StatsRealtimedatastatsModel> call = httpInterface.getStatsRealtimedatastats();
        call.enqueue(new Callback<StatsRealtimedatastatsModel>() {
            @Override
            public void onResponse(Call<StatsRealtimedatastatsModel> call, Response<StatsRealtimedatastatsModel> response) {
                // Both the body and its return value must be present; otherwise, and on failure,
                // the realtime panel keeps its previous values.
                if (response.body() != null && response.body().getReturnValue() != null) {
                    StatsRealtimedatastatsModel model = response.body();
                    upDataRealtimedatastats(model);
                    // str_Time is stored only after the views are updated, so if
                    // upDataRealtimedatastats throws, the previous time stays in place for the row
                    // clicks.
                    str_Time = model.getReturnValue().getStatsTime();
                }
            }

            @Override
            public void onFailure(Call<StatsRealtimedatastatsModel> call, Throwable t) {

            }
        });
    }

    void getStatsOperatedatastats() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        final Call<OperateDataStatsModel> call = httpInterface.getStatsOperatedatastats();
        call.enqueue(new Callback<OperateDataStatsModel>() {
            @Override
            public void onResponse(Call<OperateDataStatsModel> call, Response<OperateDataStatsModel> response) {
                // Only the body is checked here; updataStatsOperatedatastats checks the return
                // value itself.
                if (response.body() != null) {

                    OperateDataStatsModel model = response.body();
                    updataStatsOperatedatastats(model);
                }
            }

            @Override
            public void onFailure(Call<OperateDataStatsModel> call, Throwable t) {

            }
        });
    }

    void updataStatsOperatedatastats(OperateDataStatsModel model) {
   // A null return value leaves all four operating texts unchanged.
   if(model.getReturnValue() != null){
       List<OperateDataStatsModel.ReturnValueBean.StatsDataBean> StatsData = model.getReturnValue().getStatsData();
       // size() > 3 means at least four entries. For example, a list of three leaves the previous
       // four texts shown rather than filling some of them.
       if(StatsData.size()>3){
           data1.setText(StatsData.get(0).getCount()+"立方");
           data2.setText(StatsData.get(1).getCount()+"次");
           // The third count is divided by 1000 before the 公里 suffix is appended; the other three
           // are shown as received with their own suffixes.
           data3.setText(StatsData.get(2).getCount()/1000+"公里");
           data4.setText(StatsData.get(3).getCount()+"辆");
       }
   }
    }
}
