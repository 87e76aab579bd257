/*
 * Shows a device's trip records for a time range in a vertical list and queries again whenever a
 * reload event arrives. getInstance hands out one shared instance whose arguments carry the device
 * number and the start and end times, which onCreate reads. onCreateView subscribes to the RxBus
 * topic UPDATA once, builds the list and runs the first query. Each query posts the device number,
 * times and paging to the server and replaces the adapter's list with the returned data. onDestroy
 * clears the shared instance, unregisters the subscription and cancels the last pending query.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.trajectory;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.baserx.RxBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Action1;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.XingChengModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter.RecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

/**
 *
 * 行程记录
 */
public class TripRecordFragment extends BaseFragment {

    private String mDeviceNo;
    /**
     * Subscription to the UPDATA topic, null until initEvent runs; once set, it stops onCreateView
     * from subscribing again.
     */
    private Observable<ReloadTrajectoryFragmente.TrajectBean> observable;
    /**
     * Topic name under which initEvent registers for reload events and onDestroy unregisters.
     */
    public static String UpData = "UPDATA";
    private String startTime;
    private String endTime;

    private int speed;

     RecyclerViewAdapter recyclerViewAdapter;
    RecyclerView recyclerview;
    /** The last trip query, cancelled in onDestroy. */
    private Call<XingChengModel> tripCall;

    /**
     * Shared instance handed out by getInstance and reset by destroyThis.
     */
    static TripRecordFragment fragment;


    /**
     * Only the first call creates and fills the instance, under a class lock; later calls return
     * the same fragment, and their arguments are not applied until destroyThis clears it.
     */
    public static TripRecordFragment getInstance(String mDeviceNo, String startTime, String endTime) {
        if (fragment == null) {
            synchronized (TripRecordFragment.class) {
                if (fragment == null) {
                    fragment = new TripRecordFragment();
                    Bundle args = new Bundle();
                    args.putString("mDeviceNo", mDeviceNo);
                    args.putString("startTime", startTime);
                    args.putString("endTime", endTime);
                    fragment.setArguments(args);
                }
            }
        }
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without a device number in the bundle the field keeps its value; missing times
            // default to TimeUtils.getTodayBeforeTime(true) for the start and the current time for
            // the end.
            mDeviceNo = getArguments().getString("mDeviceNo", mDeviceNo);
            startTime = getArguments().getString("startTime", TimeUtils.getTodayBeforeTime(true));
            endTime = getArguments().getString("endTime", TimeUtils.getTimeNow(true));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout parameters and the
        // fragment manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_trip_record, container, false);
        // The query callback uses recyclerViewAdapter, so initView must run before initData
        // creates the adapter it needs. A recreated view keeps the one subscription.
        if (observable == null) initEvent();
        initView(view, savedInstanceState);
        initData();

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview = view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Each new view gets a fresh, empty adapter that stays empty until the query answers.
        recyclerViewAdapter = new RecyclerViewAdapter(getActivity());
        recyclerview.setAdapter(recyclerViewAdapter);
    }

    @Override
    protected void initData() {

        getTripRecordInfo(mDeviceNo, startTime, endTime);
    }

    @Override
    protected void initEvent() {
        //需要更新
        observable = RxBus.getInstance().register(UpData, ReloadTrajectoryFragmente.TrajectBean.class);
        observable.subscribe(new Action1<ReloadTrajectoryFragmente.TrajectBean>() {
            @Override
            public void call(ReloadTrajectoryFragmente.TrajectBean trajectBean) {
                // The event's range replaces the stored one, so a view created later queries the
                // new range as well.
                startTime = trajectBean.getStartTime();
                endTime = trajectBean.getEndTime();
                speed = trajectBean.getSpeed();
                getTripRecordInfo(mDeviceNo, startTime, endTime);
            }
        });
    }




    /**
     * 获取行程信息
     *
     * @param phoneNum String，设备号
     * @param startTime String,开始时间
     * @param endTime   String，结束时间
             */


    void getTripRecordInfo(String phoneNum, String startTime, String endTime){

        Retrofit retrofit =HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL,GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface=retrofit.create(HttpUtils.HttpInterface.class);
        //创建对象
        Vehicle_QueryTraceStatus_HttpRequestEntity httpRequestEntity=new Vehicle_QueryTraceStatus_HttpRequestEntity(phoneNum,startTime,endTime,0,"1","999");

        Call<XingChengModel> call=httpInterface.getVehicle_queryvehicletrip(httpRequestEntity);
        // Only the latest call is kept for cancelling; a new query does not cancel an older one
        // still pending.
        tripCall=call;
        call.enqueue(new Callback<XingChengModel>() {
            @Override
            public void onResponse(Call<XingChengModel> call, Response<XingChengModel> response) {

                // A null body, return value or data list leaves the shown rows as they were; an
                // empty list clears them.
                if(response.body()!=null){
                    XingChengModel  model=response.body();
                    if(model.getReturnValue() != null && model.getReturnValue().getDataList() != null ){
                        if( model.getReturnValue().getDataList().size() != 0) {
                            recyclerViewAdapter.setList(model.getReturnValue().getDataList());
                        }else {
                            recyclerViewAdapter.setList(new ArrayList<>());
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Call<XingChengModel> call, Throwable t) {
                if(call.isCanceled())return;
                ToastCommonUtil.showCommonToast(getMyActivity(),"行程查询失败!");
            }
        });



    }

//Retrofit请求用的实体类



   public static class Vehicle_QueryTraceStatus_HttpRequestEntity{


        String PhoneNum;
        String StartTime;
        String EndTime;
        int IsGpsTimeDesc;
        int MinSpeed;
        String PageIndex;
        String PageSize;

        /**
         * Paging values are passed as strings, for example "1" and "999" from getTripRecordInfo.
         */
        public Vehicle_QueryTraceStatus_HttpRequestEntity(String PhoneNum,String StartTime,String EndTime,int MinSpeed,String PageIndex,String PageSize){
            this.PhoneNum=PhoneNum;
            this.StartTime=StartTime;
            this.EndTime=EndTime;
            this.IsGpsTimeDesc=1;
            this.MinSpeed=MinSpeed;
            this.PageIndex=PageIndex;
            this.PageSize=PageSize;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared instance lets the next getInstance build a fresh fragment that takes
        // its new arguments.
        destroyThis();
        // Unregisters the subscription made once in initEvent.
        RxBus.getInstance().unregister(UpData,observable);
        // A trip query still pending is cancelled, so its failure shows no toast without a screen.
        if(tripCall!=null)tripCall.cancel();
    }

    public static void destroyThis() {
        if (fragment != null) {
            fragment = null;
        }
    }



}
