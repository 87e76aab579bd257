/*
 * Shows the vehicles the server finds for a time window and a circle, given as a centre
 * latitude/longitude and a radius, with the query parameters arriving as a Serializable "data"
 * extra. onCreate runs initData before initView, because initView needs the parsed extra and the
 * progress dialog that initData creates. queryVehicleHistory posts an HttpEntity through Retrofit.
 * A successful non-empty answer goes to a new StatusInfoAdapter, while an empty one hides the list
 * and shows the hint view. Tapping a row's arrow area opens VehicleDetailActivity for that
 * vehicle.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.WaitProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryHistory.GpsStatusInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryHistory.RangHistoryCircleIntentData;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.TitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

public class RangeHistoryVehicleActivity extends BaseActivity {
    /**
     * =============================常用控件================================
     */
    private TitleUtil mTitleUtil;
    /**
     * Created in initData, shown when a query starts and dismissed in both the success and failure
     * callbacks.
     */
    private WaitProgressDialog mWaitProgressDialog;
    private ListView mListView;
    /**
     * Query parameters from the "data" extra; they stay null when the intent has no extras, and
     * then no query is sent.
     */
    private RangHistoryCircleIntentData mItentData;
    /**
     * Shown in place of the list when the server answers successfully but with no vehicles.
     */
    private LinearLayout hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_range_car_list);
        // Must run first: it builds mWaitProgressDialog and mItentData, which initView uses at
        // once through queryVehicleHistory.
        initData();
        initView();
    }

    @Override
    protected void initView() {
        mTitleUtil = new TitleUtil(this);
        mTitleUtil.setCenterTvText("附近车辆");
        mTitleUtil.setLeftIvClickListener(null);
        mListView = findViewById(R.id.list_view);

        // Without parameters only a toast appears and the list stays empty. The hint lookup below
        // still comes in time, because Retrofit on Android delivers enqueue callbacks later on the
        // main thread.
        if(mItentData != null) {
            queryVehicleHistory(1);
        } else {
            ToastCommonUtil.showCommonToast(RangeHistoryVehicleActivity.this,"查询参数丢失!");
        }
        hint = findViewById(R.id.hint);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        // Not cancelable, so the spinner stays until one of the query callbacks dismisses it.
        mWaitProgressDialog = new WaitProgressDialog(this, "加载中...", true);
        mWaitProgressDialog.setCancelable(false);
        if(extra != null) {
            // The cast requires the sender to have stored a RangHistoryCircleIntentData under
            // "data".
            mItentData = (RangHistoryCircleIntentData) extra.getSerializable("data");
        }
    }

    /**
     * A fresh adapter is built and attached for each successful answer, replacing any earlier one.
     */
    private void initAdapter(List<GpsStatusInfo.ReturnValueBean>
                                     returnValueList) {
        StatusInfoAdapter ada = new StatusInfoAdapter(this, returnValueList);
        mListView.setAdapter(ada);
    }

    /**
     * Binds each vehicle row from the list it was given; getCount treats a null list as empty.
     */
    public class StatusInfoAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater Inflater;
        List<GpsStatusInfo.ReturnValueBean> returnValueList;

        public StatusInfoAdapter(Context context, List<GpsStatusInfo.ReturnValueBean> returnValueList) {
            Inflater = LayoutInflater.from(context);
            this.returnValueList = returnValueList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return returnValueList != null ? returnValueList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return returnValueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply list positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard view recycling: a new row is inflated and its ViewHolder stored as the tag
            // only when no convertView is offered, otherwise the cached holder is reused.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = Inflater.inflate(R.layout.rang_vehicle_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GpsStatusInfo.ReturnValueBean returnValueBean = returnValueList.get(position);
            holder.vehicle_no.setText(returnValueBean.getVehicleNo());
            // Status 0 shows the offline icon, 1 the online icon and 2 the seek_failed icon; any
            // other value sets no icon, so a recycled row keeps the icon it last showed.
            switch (returnValueList.get(position).getVehicleStatus()) {
                case 0:
                    holder.car_state.setImageResource(R.drawable.off_line);
                    break;
                case 1:
                    holder.car_state.setImageResource(R.drawable.on_line);
                    break;
                case 2:
                    holder.car_state.setImageResource(R.drawable.seek_failed);
            }
            holder.department.setText(returnValueBean.getDepartmentName());
            holder.loc_time.setText(returnValueBean.getStrGpsTimeInfo());
            holder.address.setText(returnValueBean.getPoiInfo());
            // The listener is replaced on every bind and captures this row's bean, so a recycled
            // row opens the vehicle it now shows.
            holder.next_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VehicleDetailActivity.class);
                    // VehicleDetailActivity reads these two extras, the vehicle number and the
                    // device phone number.
                    intent.putExtra("VEHICENUM", returnValueBean.getVehicleNo());
                    intent.putExtra("DEVICENUM", returnValueBean.getPhoneNum());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs once per inflated row, not once per
         * bind.
         */
        class ViewHolder {
            public View rootView;
            public TextView vehicle_no;
            public TextView department;
            public TextView loc_time;
            public TextView address;
            public LinearLayout next_img;
            public ImageView car_state;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.vehicle_no = rootView.findViewById(R.id.vehicle_no);
                this.department = rootView.findViewById(R.id.department);
                this.loc_time = rootView.findViewById(R.id.loc_time);
                this.address = rootView.findViewById(R.id.address);
                this.next_img = rootView.findViewById(R.id.next_img);
                this.car_state = rootView.findViewById(R.id.car_state);
            }
        }
    }

    /**
     * Converts the stored parameters to strings for the request. Latitude and longitude are
     * concatenated as is, while the radius is cast to int first, which truncates it: 1500.8
     * becomes "1500".
     */
    private void queryVehicleHistory(int pageNum) {
        mWaitProgressDialog.show();
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        final HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        HttpEntity httpEntity = new HttpEntity(mItentData.EventStartTime, mItentData.EventEndTime, "" + mItentData.Lat, "" + mItentData.Lon, "" + (int) mItentData.Radius);
        Call<GpsStatusInfo> call = httpInterface.vehicle_QueryCircleByTimeService(httpEntity);
        call.enqueue(new Callback<GpsStatusInfo>() {
            @Override
            public void onResponse(Call<GpsStatusInfo> call, Response<GpsStatusInfo> response) {
                // The dialog is dismissed before any result handling, so it closes on every
                // response, including one with a null body.
                if (mWaitProgressDialog != null) {
                    mWaitProgressDialog.dismiss();
                }
                // Retrofit gives a null body for non-2xx responses; in that case nothing is shown.
                if (response.body() != null) {
                    GpsStatusInfo myBaseResponse = response.body();
                    // When the server reports failure, its own message is shown as a toast and the
                    // list is left unchanged.
                    if (myBaseResponse.isIsSuccess()) {
                        if (myBaseResponse.getReturnValue() != null && myBaseResponse.getReturnValue().size() > 0) {
                            initAdapter(myBaseResponse.getReturnValue());
                        } else {
                            mListView.setVisibility(View.GONE);
                            hint.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastCommonUtil.showCommonToast(RangeHistoryVehicleActivity.this, myBaseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GpsStatusInfo> call, Throwable t) {
                if (mWaitProgressDialog != null) {
                    mWaitProgressDialog.dismiss();
                }
                // Any transport failure, such as no connection or a timeout, ends with the same
                // fixed network-error toast.
                ToastCommonUtil.showCommonToast(RangeHistoryVehicleActivity.this, "网络连接错误，请检查网络!");
            }
        });
    }

    /**
     * Request body for the circle query, with every value carried as a String.
     */
    public static class HttpEntity {
        String BeginTime;
        String EndTime;
        String Lat;
        String Lon;
        String Radius;

        public HttpEntity(String beginTime, String endTime, String lat, String Lon, String radius) {
            this.BeginTime = beginTime;
            this.EndTime = endTime;
            this.Lat = lat;
            this.Lon = Lon;
            this.Radius = radius;
        }
    }
}
