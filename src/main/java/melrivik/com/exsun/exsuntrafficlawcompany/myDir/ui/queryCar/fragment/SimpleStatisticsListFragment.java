/*
 * Shows one list screen out of several (alarm, violation and mileage statistics, alarm and
 * violation queries, repair lists, qualification lookup), chosen by the Config.FragmentType passed
 * through one of the two getInstance factories. onCreate copies the arguments into fields and sets
 * a one-day date range. initView then sets up the title, search bar and empty view for that type,
 * installs the one adapter that type's query method fills, and fires the first request. Each query
 * method builds a request model from the shared fields str_StartTime, str_EndTime, vehicleNo,
 * mDeviceNo and Id, enqueues it through Retrofit, and in the callback dismisses the wait dialog
 * and passes the result list to its adapter. The date picker, the search button, pull-to-refresh,
 * a tap on the empty view and onActivityResult change those fields where needed and rerun the same
 * query, so each type must stay paired with the adapter its query method writes to.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.WaitProgressDialog;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.BaoJingModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.AlarmsubQueryModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.EnforceQueryModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.LichengModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.RepairsListModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.WeifaModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.ZizhiModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.inputModel.WeiFaXiangQingInputModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.BaojingleixingActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.IncludeFragmentActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter.AlarmsubQueryRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter.BaojingRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter.LiChengRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter.RepairsHistoryRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter.WeifaRecyclerAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter.WeifaXiangQingRecyclerAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter.ZizhixinxiRecyclerAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.EmptyView;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MyTitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.SearchView;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.SupportRecyclerView;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;

//普通统计列表
public class SimpleStatisticsListFragment extends BaseFragment {

    @Bind(R.id.my_title)
    MyTitleUtil my_title;
    @Bind(R.id.materialrefreshlayout)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.empty_view)
    EmptyView emptyView;
    @Bind(R.id.recyclerview)
    SupportRecyclerView supportRecyclerView;
    @Bind(R.id.searchview)
    SearchView searchview;



    /**
     * The query range as date strings. onCreate sets both to the same day, and the date picker
     * keeps them equal. licheng_1 resets both to a single day, and only lichengxinxi moves
     * str_StartTime back on its own.
     */
    private String str_StartTime, str_EndTime;
    /**
     * initView creates only the adapter for the current type; the others stay null. Each query
     * method writes into exactly one of them, so a query may only be called for a type whose
     * adapter was created.
     */
    BaojingRecyclerViewAdapter baojingRecyclerViewAdapter;
    WeifaRecyclerAdapter weifaRecyclerAdapter;
    LiChengRecyclerViewAdapter lichengRecyclerAdapter;
    AlarmsubQueryRecyclerViewAdapter alarmsubQueryRecyclerViewAdapter;
    WeifaXiangQingRecyclerAdapter weifaXiangQingRecyclerAdapter;
    RepairsHistoryRecyclerViewAdapter repairsHistoryRecyclerViewAdapter;
    ZizhixinxiRecyclerAdapter zizhixinxiRecyclerAdapter;

    /**
     * Read from the arguments and switched on throughout. It must be non-null, because a switch on
     * a null enum throws NullPointerException.
     */
    private Config.FragmentType type;
    /**
     * vehicleNo starts from the arguments, and for most types the search button replaces it with
     * the typed text. mDeviceNo comes only from the arguments and is null when the second factory
     * is used.
     */
    private String vehicleNo, mDeviceNo;
    private boolean isTitle;
    private String str_Title;
    /**
     * Taken from the baojingleixingid argument, which both factories set. It is sent with the
     * alarm and violation queries.
     */
    private String Id;
    private int isBackVisable;

    /**
     * Created once by initDialog and shared by every request. showDialog and dismissDialog do
     * nothing while it is null.
     */
    private WaitProgressDialog dialog;

    /**
     * Factory for screens tied to one vehicle. It stores the vehicle and device numbers but no
     * startTime, so onCreate falls back to today's date.
     */
    public static SimpleStatisticsListFragment getInstance(int isBackVisable, boolean isTitle, Config.FragmentType type, String vehicleNo, String mDeviceNo, String str_Title, String str_BaojinglexingId) {
        SimpleStatisticsListFragment fragment = new SimpleStatisticsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("FRAGMENTTYPE", type);
        args.putBoolean("isTitle", isTitle);
        args.putInt("isBackVisable", isBackVisable);
        args.putString("VEHICENUM", vehicleNo);
        args.putString("DEVICENUM", mDeviceNo);
        args.putString("str_Title", str_Title);
        args.putString("baojingleixingid", str_BaojinglexingId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for screens driven by a date. str_time becomes startTime; vehicle and device numbers
     * are left out, so onCreate reads them as null.
     */
    public static SimpleStatisticsListFragment getInstance(int isBackVisable, boolean isTitle, Config.FragmentType type, String str_time, String str_Title, String str_BaojinglexingId) {
        SimpleStatisticsListFragment fragment = new SimpleStatisticsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("FRAGMENTTYPE", type);
        args.putBoolean("isTitle", isTitle);
        args.putInt("isBackVisable", isBackVisable);
        args.putString("str_Title", str_Title);
        args.putString("baojingleixingid", str_BaojinglexingId);
        args.putString("startTime", str_time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; both factories always set it.
        isTitle = getArguments().getBoolean("isTitle", false);
        type = (Config.FragmentType) getArguments().getSerializable("FRAGMENTTYPE");
        vehicleNo = getArguments().getString("VEHICENUM", null);
        mDeviceNo = getArguments().getString("DEVICENUM", null);
        str_Title = getArguments().getString("str_Title");
        Id = getArguments().getString("baojingleixingid");
        isBackVisable = getArguments().getInt("isBackVisable", 0);
        // Default day: the text before the first space of the current time string, so a value
        // shaped like "D T" gives "D". The string needs a space, because indexOf returns -1
        // otherwise and substring then throws.
        String time = TimeUtils.getCurrentTimeInString();
        // Bundle.getString with a default uses it when startTime is missing or stored as null. The
        // first factory never stores the key, and a null str_time from the second factory is
        // stored as null, so both cases get today.
        str_StartTime = getArguments().getString("startTime", time.substring(0, time.indexOf(" ")));
        // Start equals end, so the first request covers a single day.
        str_EndTime = str_StartTime;

    }

    /**
     * Reruns the query for the three statistics types on any delivered result, whatever the
     * request and result codes; other types do nothing here. The baojing_1 title button starts
     * BaojingleixingActivity through the host activity, so its result reaches this method only if
     * that activity passes it on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (type) {
            case baojing_1:
                getStats_alarmdatastats();
                break;
            case weifa_1:
                getStats_Lawdatastats();
                break;
            case licheng_1:
                getApiVehicleQueryTraceStatusService();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_simple_statistics_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        if (!isTitle) {
            my_title.setVisibility(View.GONE);
        } else {
            my_title.setVisibility(View.VISIBLE);
        }
        // The dialog has to exist before the first query below starts, or showDialog and
        // dismissDialog would find it null.
        initDialog();
        my_title.setBackVisibility(isBackVisable);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMyActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        supportRecyclerView.setLayoutManager(linearLayoutManager);
        // The recycler shows emptyView while its adapter has no rows. It starts in the loading
        // state, and dismissDialog switches it to the empty state once any response or failure
        // arrives.
        supportRecyclerView.setEmptyView(emptyView);
        emptyView.setLoadingState();
        // A tap on the empty view retries the current type's query with the same mapping as
        // pull-to-refresh. Types not listed in the switch do nothing.
        emptyView.setCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                switch (type) {
                    case baojing_1:
                        getStats_alarmdatastats();
                        break;
                    case weifa_1:
                        getStats_Lawdatastats();
                        break;
                    case licheng_1:
                        getApiVehicleQueryTraceStatusService();
                        break;
                    case lichengxinxi:
                        getApiVehicleQueryTraceStatusService();
                        break;
                    case baojing_2:
                        getAlarmsub_queryService();
                        break;
                    case weifa_2:
                        getEnforceQueryService();
                        break;
                    case baoxiutongji:
                        getRepairList();
                        break;
                    case zizhichaxun:
                        getZizhixinxi();
                        break;
                    case baoxiujindu:
                        getRepairList();
                        break;
                    case weifa_3:
                        getEnforceQueryService();
                        break;
                    case baojing_3:
                        getAlarmsub_queryService();
                        break;
                }
            }
        });
        // Only pull-to-refresh is used. Every query asks for page 1 with a large page size, so
        // there is no next page to load.
        materialRefreshLayout.setLoadMore(false);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                showDialog();
                switch (type) {
                    case baojing_1:
                        getStats_alarmdatastats();
                        break;
                    case weifa_1:
                        getStats_Lawdatastats();
                        break;
                    case licheng_1:
                        getApiVehicleQueryTraceStatusService();
                        break;
                    case lichengxinxi:
                        getApiVehicleQueryTraceStatusService();
                        break;
                    case baojing_2:
                        getAlarmsub_queryService();
                        break;
                    case weifa_2:
                        getEnforceQueryService();
                        break;
                    case baoxiutongji:
                        getRepairList();
                        break;
                    case zizhichaxun:
                        getZizhixinxi();
                        break;
                    case baoxiujindu:
                        getRepairList();
                        break;
                    case weifa_3:
                        getEnforceQueryService();
                        break;
                    case baojing_3:
                        getAlarmsub_queryService();
                        break;
                }

                // The refresh spinner closes after a fixed 1200 ms, whether or not the request has
                // finished; the wait dialog stays up until the callback arrives.
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.finishRefresh();
                    }
                }, 1200);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });
        // Sets up each type's title, empty text, adapter and search controls, then fires its first
        // request. A type missing here gets no adapter and no request.
        switch (type) {
            case baojing_1:
                my_title.setCenterText("报警统计");
                my_title.setRightImageViewVisable();
                my_title.setOnClickListeners(new MyTitleUtil.OnClickListeners() {
                    @Override
                    public void onCenterClickListener() {

                    }

                    @Override
                    public void onRightClickListnener() {
                        getMyActivity().startActivityForResult(new Intent(getMyActivity(), BaojingleixingActivity.class), 0);
                    }
                });
                // The adapter starts with no rows and with str_StartTime. Each successful response
                // passes the list and the current date again.
                baojingRecyclerViewAdapter = new BaojingRecyclerViewAdapter(getMyActivity(), null, str_StartTime);
                supportRecyclerView.setAdapter(baojingRecyclerViewAdapter);
                emptyView.setMainText("未找到报警信息");
                // The Edit_1 hint shows the queried day, and tapping Edit_1 opens the date picker.
                searchview.setHintEdit_1(str_StartTime);
                searchview.setVisableEdit_1();
                searchview.setOnClickListenerEdit_1(onDateClickListener);
                getStats_alarmdatastats();
                break;
            case weifa_1:
                weifaRecyclerAdapter = new WeifaRecyclerAdapter(getMyActivity(), null, str_StartTime);
                supportRecyclerView.setAdapter(weifaRecyclerAdapter);
                emptyView.setMainText("未找到违法信息");
                my_title.setCenterText("违法统计");
                searchview.setHintEdit_1(str_StartTime);
                searchview.setVisableEdit_1();
                searchview.setOnClickListenerEdit_1(onDateClickListener);
                getStats_Lawdatastats();
                break;
            case licheng_1:
                // Replaces onCreate's default with the first ten characters of
                // TimeUtils.getTodayBeforeTime(true), and sets both ends to that day.
                str_StartTime = TimeUtils.getTodayBeforeTime(true).substring(0, 10);
                str_EndTime = str_StartTime;
                lichengRecyclerAdapter = new LiChengRecyclerViewAdapter(getActivity(), null);
                supportRecyclerView.setAdapter(lichengRecyclerAdapter);
                my_title.setCenterText("里程统计");
                emptyView.setMainText("未找到里程信息");
                searchview.setHintEdit_1(str_StartTime);
                searchview.setVisableAll();
                searchview.setOnClickListenerEdit_1(onDateClickListener);
                // The search button reads a vehicle number from Edit_2 into vehicleNo before
                // querying.
                searchview.setOnClickListenerSearch(onClickListener);
                getApiVehicleQueryTraceStatusService();
                break;
            case lichengxinxi:
                lichengRecyclerAdapter = new LiChengRecyclerViewAdapter(getActivity(), null);
                lichengRecyclerAdapter.setisOnClickVisable();
                supportRecyclerView.setAdapter(lichengRecyclerAdapter);
                my_title.setCenterText("里程信息");
                emptyView.setMainText("未找到里程信息");
                // 7*24*60*60*1000 = 604,800,000 ms, which is seven days and fits in an int before
                // it is taken from the long timestamp. str_EndTime keeps its onCreate value, so
                // the range runs from seven days back to that day. The hint shows the day one day
                // back (86,400,000 ms).
                str_StartTime = TimeUtils.getTime(new Date().getTime() - 7*24*60*60*1000).substring(0, 10);
                searchview.setHintEdit_1(TimeUtils.getTime(new Date().getTime() - 1*24*60*60*1000).substring(0, 10));
                searchview.setVisableEdit_1();
                searchview.setOnClickListenerEdit_1(onDateClickListener);
                getApiVehicleQueryTraceStatusService();
                break;
            case baojing_2:
                alarmsubQueryRecyclerViewAdapter = new AlarmsubQueryRecyclerViewAdapter(getMyActivity(), null);
                supportRecyclerView.setAdapter(alarmsubQueryRecyclerViewAdapter);
                emptyView.setMainText("未找到报警信息");
                // The title comes from the arguments. Edit_1 only gets a hint here; the search
                // button reads the vehicle number and requeries.
                my_title.setCenterText(str_Title);
                searchview.setHintEdit_1(str_StartTime);
                searchview.setOnClickListenerSearch(onClickListener);
                getAlarmsub_queryService();
                break;
            case weifa_2:
                weifaXiangQingRecyclerAdapter = new WeifaXiangQingRecyclerAdapter(getMyActivity(), null);
                supportRecyclerView.setAdapter(weifaXiangQingRecyclerAdapter);
                emptyView.setMainText("未找到违法信息");
                my_title.setCenterText(str_Title);
                searchview.setHintEdit_1(str_StartTime);
                searchview.setOnClickListenerSearch(onClickListener);
                getEnforceQueryService();
                break;
            case baoxiutongji:
                my_title.setCenterText("报修信息");
                emptyView.setMainText("未找到报修信息");
                my_title.setRightImageViewVisable();
                // The right title button opens IncludeFragmentActivity with fragmentType
                // baoxiutijiao. It uses startActivity, so no result comes back here.
                my_title.setOnClickListeners(new MyTitleUtil.OnClickListeners() {
                    @Override
                    public void onCenterClickListener() {

                    }

                    @Override
                    public void onRightClickListnener() {
                        Intent intent = new Intent(getMyActivity(), IncludeFragmentActivity.class);
                        intent.putExtra("fragmentType", Config.FragmentType.baoxiutijiao);
                        getMyActivity().startActivity(intent);
                    }
                });
                repairsHistoryRecyclerViewAdapter = new RepairsHistoryRecyclerViewAdapter(getMyActivity(), null);
                supportRecyclerView.setAdapter(repairsHistoryRecyclerViewAdapter);
                searchview.setOnClickListenerSearch(onClickListener);
                searchview.setHintEdit_1(str_StartTime);
                // The repair query sends no dates, only vehicleNo, so the date hint has no effect
                // on its results.
                getRepairList();
                break;
            case zizhichaxun:
                my_title.setCenterText("资质查询");
                emptyView.setMainText("未找到资质信息");
                zizhixinxiRecyclerAdapter = new ZizhixinxiRecyclerAdapter(getMyActivity(), null);
                supportRecyclerView.setAdapter(zizhixinxiRecyclerAdapter);
                searchview.setOnClickListenerSearch(onClickListener);
                getZizhixinxi();
                break;
            case baoxiujindu:
                emptyView.setMainText("未找到报修信息");
                repairsHistoryRecyclerViewAdapter = new RepairsHistoryRecyclerViewAdapter(getMyActivity(), null);
                repairsHistoryRecyclerViewAdapter.setisOnClickVisable();
                supportRecyclerView.setAdapter(repairsHistoryRecyclerViewAdapter);
                // With the search bar hidden, only pull-to-refresh and a tap on the empty view
                // requery this type, always with the vehicle number from the arguments.
                searchview.setVisibility(View.GONE);
                getRepairList();
                break;
            case weifa_3:
                weifaXiangQingRecyclerAdapter = new WeifaXiangQingRecyclerAdapter(getMyActivity(), null);
                supportRecyclerView.setAdapter(weifaXiangQingRecyclerAdapter);
                // weifa_3 and baojing_3 use the same adapters and queries as weifa_2 and
                // baojing_2, but pick a date with the picker instead of searching by vehicle.
                weifaXiangQingRecyclerAdapter.setisOnClickVisable();
                emptyView.setMainText("未找到违法信息");
                my_title.setCenterText(str_Title);
                searchview.setVisableEdit_1();
                searchview.setHintEdit_1(str_StartTime);
                searchview.setOnClickListenerEdit_1(onDateClickListener);
                getEnforceQueryService();
                break;
            case baojing_3:
                alarmsubQueryRecyclerViewAdapter = new AlarmsubQueryRecyclerViewAdapter(getMyActivity(), null);
                supportRecyclerView.setAdapter(alarmsubQueryRecyclerViewAdapter);
                alarmsubQueryRecyclerViewAdapter.setisOnClickVisable();
                emptyView.setMainText("未找到报警信息");
                my_title.setCenterText(str_Title);
                searchview.setVisableEdit_1();
                searchview.setHintEdit_1(str_StartTime);
                searchview.setOnClickListenerEdit_1(onDateClickListener);
                getAlarmsub_queryService();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind reaches the ViewBinder's unbind, which nulls the five view fields.
        // Callbacks that arrive later see emptyView as null, which is why dismissDialog and the
        // alarm onFailure check it.
        ButterKnife.unbind(this);
    }

    /**
     * Both the back icon and the search button route here through the ViewBinder. The back icon
     * finishes the host activity.
     */
    @OnClick({R.id.title_back_iv, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_back_iv:
                getMyActivity().finish();
                break;
        }
    }

    /**
     * Sends str_StartTime as SelectDate. Retrofit's Android callbacks run on the main thread, so
     * the adapter and dialog can be touched directly. A null body leaves the previous rows in
     * place.
     */
    void getStats_alarmdatastats() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Model model = new Model(str_StartTime);
        Call<BaoJingModel> call = httpInterface.getStats_alarmdatastats(model);
        call.enqueue(new Callback<BaoJingModel>() {
            @Override
            public void onResponse(Call<BaoJingModel> call, Response<BaoJingModel> response) {
                dismissDialog();
                if (response.body() != null) {
                    BaoJingModel model = response.body();
                    baojingRecyclerViewAdapter.setDataList(model.getReturnValue(), str_StartTime);
                }
            }

            @Override
            public void onFailure(Call<BaoJingModel> call, Throwable t) {
                // Clears the rows with null, then dismissDialog leaves the empty view in its empty
                // state. emptyView is null once the view is gone.
                if (emptyView != null)
                    emptyView.setLoadingState();
                baojingRecyclerViewAdapter.setDataList(null, str_StartTime);
                dismissDialog();
            }
        });
    }

    /**
     * Same flow as the alarm statistics, but the rows come from getReturnValue().getStatsData().
     * On failure the adapter is only refreshed, so it keeps its previous rows.
     */
    void getStats_Lawdatastats() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Model model = new Model(str_StartTime);
        Call<WeifaModel> call = httpInterface.getStats_Lawdatastats(model);
        call.enqueue(new Callback<WeifaModel>() {
            @Override
            public void onResponse(Call<WeifaModel> call, Response<WeifaModel> response) {
                dismissDialog();
                if (response.body() != null) {
                    WeifaModel model = response.body();
                    if (model.getReturnValue() != null)
                        weifaRecyclerAdapter.setDataList(model.getReturnValue().getStatsData(), str_StartTime);
                }
            }

            @Override
            public void onFailure(Call<WeifaModel> call, Throwable t) {
                dismissDialog();
                weifaRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    //里程信息
    void getApiVehicleQueryTraceStatusService() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // PhoneNum is sent as null. It asks for the vehicle's records between str_StartTime and
        // str_EndTime as page "1" with size "9999", so a single page is ever fetched.
        Model1 model = new Model1(null, str_StartTime, str_EndTime, vehicleNo, "1", "9999");
        Call<LichengModel> call = httpInterface.getApiVehicleQueryTraceStatusService(model);
        call.enqueue(new Callback<LichengModel>() {
            @Override
            public void onResponse(Call<LichengModel> call, Response<LichengModel> response) {
                dismissDialog();
                if (response.body() != null) {
                    LichengModel model = response.body();
                    if (model.getReturnValue() != null) {
                        // A body or returnValue of null leaves the current rows; only onFailure
                        // clears them by passing null.
                        lichengRecyclerAdapter.setDataList(model.getReturnValue().getDataList());
                    }
                }
            }

            @Override
            public void onFailure(Call<LichengModel> call, Throwable t) {
                dismissDialog();
                lichengRecyclerAdapter.setDataList(null);
            }
        });
    }

    //报警查询
    void getAlarmsub_queryService() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // The argument order puts mDeviceNo into PhoneNum, and the alarm type Id into TypeId, next
        // to the shared date range and vehicle.
        Model2 model = new Model2(mDeviceNo, vehicleNo, str_StartTime, str_EndTime, Id, "1", "9999");
        Call<AlarmsubQueryModel> call = httpInterface.getAlarmsub_query(model);
        call.enqueue(new Callback<AlarmsubQueryModel>() {
            @Override
            public void onResponse(Call<AlarmsubQueryModel> call, Response<AlarmsubQueryModel> response) {
                dismissDialog();
                if (response.body() != null) {
                    AlarmsubQueryModel model = response.body();
                    if (model.getReturnValue() != null) {
                        alarmsubQueryRecyclerViewAdapter.setDataList(model.getReturnValue().getDataList());
                    }
                }
            }

            @Override
            public void onFailure(Call<AlarmsubQueryModel> call, Throwable t) {
                dismissDialog();
                alarmsubQueryRecyclerViewAdapter.setDataList(null);
            }
        });
    }

    //违法信息
    void getEnforceQueryService() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // The argument order is set by WeiFaXiangQingInputModel's constructor: range, vehicle, Id,
        // device, then page "1" with size "9999".
        WeiFaXiangQingInputModel model = new WeiFaXiangQingInputModel(str_StartTime, str_EndTime, vehicleNo, Id, mDeviceNo, "1", "9999");
        Call<EnforceQueryModel> call = httpInterface.getEnforceQuery(model);
        call.enqueue(new Callback<EnforceQueryModel>() {
            @Override
            public void onResponse(Call<EnforceQueryModel> call, Response<EnforceQueryModel> response) {
                dismissDialog();
                if (response.body() != null) {
                    EnforceQueryModel model = response.body();
                    if (model.getReturnValue() != null)
                        weifaXiangQingRecyclerAdapter.setDataList(model.getReturnValue().getDataList());
                }
            }

            @Override
            public void onFailure(Call<EnforceQueryModel> call, Throwable t) {
                dismissDialog();
                weifaXiangQingRecyclerAdapter.setDataList(null);
            }
        });

    }

    //获取历史返修
    public void getRepairList() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // Only vehicleNo is used, DepartmentId is null, and the page size is "999". No date field
        // exists, so date changes do not affect the result.
        Model3 httpRequestEntityRepairs = new Model3(vehicleNo, null, "1", "999");
        Call<RepairsListModel> call = httpInterface.getRepair_query(httpRequestEntityRepairs);
        call.enqueue(new Callback<RepairsListModel>() {
            @Override
            public void onResponse(Call<RepairsListModel> call, Response<RepairsListModel> response) {
                dismissDialog();
                if (response.body() != null) {
                    RepairsListModel baseModel = response.body();
                    if (baseModel.getReturnValue() != null) {
                        repairsHistoryRecyclerViewAdapter.setDataList(baseModel.getReturnValue().getDataList());
                    }
                }
            }

            @Override
            public void onFailure(Call<RepairsListModel> call, Throwable t) {
                dismissDialog();
                repairsHistoryRecyclerViewAdapter.setDataList(null);
            }
        });
    }

    //资质信息查询
    private void getZizhixinxi() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // Model4 takes paging as ints; Integer.valueOf("999") unboxes to 999.
        Model4 model4 = new Model4(vehicleNo, null, 1, Integer.valueOf("999"));
        Call<ZizhiModel> call = httpInterface.getzizhixinxi1(model4);
        call.enqueue(new Callback<ZizhiModel>() {
            @Override
            public void onResponse(Call<ZizhiModel> call, Response<ZizhiModel> response) {
                dismissDialog();
                if (response.body() != null) {
                    ZizhiModel model = response.body();
                    if (model.getReturnValue() != null)
                        zizhixinxiRecyclerAdapter.setDataList(model.getReturnValue().getDataList());
                }
            }

            @Override
            public void onFailure(Call<ZizhiModel> call, Throwable t) {
                dismissDialog();
                zizhixinxiRecyclerAdapter.setDataList(null);
            }
        });
    }

    /**
     * Shared by every type that shows Edit_1 as a date field.
     */
    View.OnClickListener onDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TimePickerView timePickerView = new TimePickerView(getMyActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
            // The picker opens on the current date each time, not on the date last chosen.
            timePickerView.setTime(new Date());
            timePickerView.setCyclic(false);
            timePickerView.setCancelable(true);
            timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    showDialog();
                    // Both ends take the chosen day, so date-based queries always cover exactly
                    // one day after a pick.
                    str_StartTime = TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE);
                    str_EndTime = str_StartTime;
                    // Reruns the current type's query with the new range. baojing_2, zizhichaxun
                    // and baoxiujindu are not listed, so for them only the hint changes.
                    switch (type) {
                        case baojing_1:
                            getStats_alarmdatastats();
                            break;
                        case weifa_1:
                            getStats_Lawdatastats();
                            break;
                        case licheng_1:
                            getApiVehicleQueryTraceStatusService();
                            break;
                        case lichengxinxi:
                            getApiVehicleQueryTraceStatusService();
                            break;
                        case weifa_2:
                            getEnforceQueryService();
                            break;
                        case baoxiutongji:
                            getRepairList();
                            break;
                        case weifa_3:
                            getEnforceQueryService();
                            break;
                        case baojing_3:
                            getAlarmsub_queryService();
                            break;
                    }
                    // The hint is updated after the request is queued; the query reads the fields,
                    // not this hint.
                    searchview.setHintEdit_1(str_EndTime);
                }

            });
            timePickerView.show();
        }
    };
    /**
     * Handles the search button for the types that register it.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDialog();
            switch (type) {
                case licheng_1:
                    // The Edit_2 text replaces vehicleNo for every later request of this fragment,
                    // including refreshes. lichengxinxi keeps the vehicle number from its
                    // arguments.
                    vehicleNo = searchview.getTextEdit_2();
                    getApiVehicleQueryTraceStatusService();
                    break;
                case lichengxinxi:
                    getApiVehicleQueryTraceStatusService();
                    break;
                case baojing_2:
                    vehicleNo = searchview.getTextEdit_2();
                    getAlarmsub_queryService();
                    break;
                case weifa_2:
                    vehicleNo = searchview.getTextEdit_2();
                    getEnforceQueryService();
                    break;
                case baoxiutongji:
                    vehicleNo = searchview.getTextEdit_2();
                    getRepairList();
                    break;
                case zizhichaxun:
                    vehicleNo = searchview.getTextEdit_2();
                    getZizhixinxi();
                    break;
            }
        }
    };
    //里程查询输入模型
    public class Model1 {
        /**
         * Every value is a String, paging included, unlike Model4, which sends paging as ints.
         */
        String PhoneNum, StartTime, EndTime, VehicleNo, PageIndex, PageSize;

        public Model1(String phoneNum, String startTime, String endTime, String vehicleNo, String pageIndex, String pageSize) {
            PhoneNum = phoneNum;
            StartTime = startTime;
            EndTime = endTime;
            VehicleNo = vehicleNo;
            PageIndex = pageIndex;
            PageSize = pageSize;
        }
    }

    //按日期统计查询模型
    public class Model {
        /**
         * Holds one day string taken from str_StartTime, for both the alarm and the law statistics
         * requests.
         */
        String SelectDate;

        public Model(String selectDate) {
            SelectDate = selectDate;
        }
    }

    /**
     * 报警实体
     */
    public class Model2 {
        /**
         * The caller passes mDeviceNo as phoneNum and the alarm type Id as typeId.
         */
        String PhoneNum, VehicleNo, EventStartTime, EventEndTime, TypeId, PageIndex, PageSize;

        public Model2(String phoneNum, String vehicleNo, String eventStartTime, String eventEndTime, String typeId, String pageIndex, String pageSize) {
            PhoneNum = phoneNum;
            VehicleNo = vehicleNo;
            EventStartTime = eventStartTime;
            EventEndTime = eventEndTime;
            TypeId = typeId;
            PageIndex = pageIndex;
            PageSize = pageSize;
        }
    }

    /**
     * 返修
     */
    public class Model3 {
        /**
         * Carries no date range; DepartmentId is passed as null by getRepairList.
         */
        String VehicleNo, DepartmentId, PageIndex, PageSize;


        public Model3(String vehicleNo, String departmentId, String pageIndex, String pageSize) {

            VehicleNo = vehicleNo;
            DepartmentId = departmentId;
            PageIndex = pageIndex;
            PageSize = pageSize;
        }
    }

    //资质查询输入模型
    public class Model4 {
        /**
         * The only request model with int paging fields; getZizhixinxi passes 1 and 999.
         */
        String VehicleNo, PhoneNum;
        int PageIndex, PageSize;

        public Model4(String vehicleNo, String phoneNum, int pageIndex, int pageSize) {
            VehicleNo = vehicleNo;
            PhoneNum = phoneNum;
            PageIndex = pageIndex;
            PageSize = pageSize;
        }
    }

    /**
     * Creating it only while null makes repeated calls reuse one dialog. It is cancelable, so the
     * user can close it before the response arrives.
     */
    public void initDialog() {
        if (dialog == null) {
            dialog = new WaitProgressDialog(getMyActivity(), "请求数据中，请稍等...", false);
            dialog.setCancelable(true);
        }
    }

    private void showDialog() {
        if (dialog != null) dialog.show();
    }

    private void dismissDialog() {
        // isShowing keeps a second callback from dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Every response and failure path calls this, so after any answer an empty list shows the
        // "not found" text instead of the loading state.
        if (emptyView != null)
            emptyView.setEmptyState();
    }
}
