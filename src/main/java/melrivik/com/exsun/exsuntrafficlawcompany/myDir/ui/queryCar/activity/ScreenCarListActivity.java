/*
 * Shows a list of vehicles in one of two modes, chosen by what the launching intent carries. If a
 * VehicleQueryCircleModel arrives under "VEHICELIST", that list is shown as is and filtered in
 * memory by the radio buttons and the plate-number search. Without it, the filter row and search
 * bar are hidden, a title is picked from TypeId, and the list is fetched from the server by TypeId
 * and time. The inner adapter holds one data source per mode, and tapping a row opens
 * VehicleDetailActivity for that vehicle.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.WaitProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleQueryCircleModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_GetStatsInfoListModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.EmptyView;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.SupportRecyclerView;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.TitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;

public class ScreenCarListActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout back;
    private EditText input_carnumber;
    private TextView search;
    private RadioButton car_all,car_weimibi,car_chaosu;
    private RadioGroup radiggroup;
    /**
     * Id of the radio button that is currently checked, starting at "all". The search button
     * reuses it, so a keyword search runs inside the current category.
     */
    private int TYPE=R.id.car_all;
    /**
     * The three category button ids, walked on every check change so that exactly the checked one
     * gets the selected background and colour.
     */
    private List<Integer> idList= Arrays.asList(R.id.car_all,R.id.car_weimibi,R.id.car_chaosu);
    private MyRecyclerAdapter myRecyclerAdapter;
    private SupportRecyclerView pulltorefreshrecyclerview;
    /**
     * The list passed in by the caller. When it is null the screen works in server mode, and
     * initView branches on that.
     */
    VehicleQueryCircleModel data;
    private EmptyView emptyView;
    WaitProgressDialog dialog;
    /**
     * Status code sent to the server and used to pick the title. It stays "" when the intent has
     * no extras.
     */
    private String TypeId="";
    /**
     * Date sent as SelectDate. It is null when there are no extras, and "" when the extras lack
     * the "time" key.
     */
    private String time;
    private LinearLayout searchBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_car_list);
        // initData must run before initView, because initView decides the mode from data and
        // TypeId, which initData fills from the intent.
        initData();
        initView();
    }

    @Override
    protected void initView() {
        // The dialog is created here but shown only from the empty view's retry click; the first
        // server fetch runs without it.
        initDialog();
        searchBar=findViewById(R.id.search11111111111);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        input_carnumber = findViewById(R.id.input_carnumber);
        search = findViewById(R.id.search);
        search.setOnClickListener(this);
        car_all = findViewById(R.id.car_all);
        car_all.setOnClickListener(this);
        car_weimibi = findViewById(R.id.car_weimibi);
        car_weimibi.setOnClickListener(this);
        car_chaosu = findViewById(R.id.car_chaosu);
        car_chaosu.setOnClickListener(this);
        radiggroup = findViewById(R.id.radiggroup);

        emptyView=findViewById(R.id.empty_view);
        // The empty view starts in its loading state. The recycler view shows it whenever the
        // adapter is empty, until a request finishes and switches its state.
        emptyView.setLoadingState();
        emptyView.setMainText("");
        emptyView.setHelp_text("暂无车辆信息，请稍后重试");
        // Tapping the centre of the empty view shows the progress dialog and asks the server
        // again.
        emptyView.setCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
                getVehicle_getstatsinfolist();
            }
        });
        radiggroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Restyles all three buttons on each change, rather than only the old and the new
                // one.
                for(int id:idList)
                {
                    if(checkedId==id)
                    {
                        RadioButton radiobtn=findViewById(id);
                        radiobtn.setBackgroundResource(R.drawable.car_ellipse_sel);
                        radiobtn.setTextColor(getResources().getColor(R.color.btn_query_c));
                    }
                    else
                    {
                        RadioButton radiobtn=findViewById(id);
                        radiobtn.setBackgroundResource(R.drawable.car_ellipse_nor);
                        radiobtn.setTextColor(getResources().getColor(R.color.normal_text_c));
                    }
                }
                // The new category is refiltered with a null keyword, so results drop any keyword
                // filter even though the typed text stays in the box.
                TYPE=checkedId;
                screenCar(checkedId,null);
            }
        });
        pulltorefreshrecyclerview= findViewById(R.id.recyclerview);
        LinearLayoutManager layoutmanager=new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        pulltorefreshrecyclerview.setLayoutManager(layoutmanager);
        pulltorefreshrecyclerview.setEmptyView(emptyView);
        // Local mode puts the passed list straight into the adapter; the full list matches the
        // initial "all" selection, so no screenCar call is needed at start.
        if(data!=null)
        {
            myRecyclerAdapter=new MyRecyclerAdapter(this,data);
            pulltorefreshrecyclerview.setAdapter(myRecyclerAdapter);
        }
        else
        {
            TitleUtil titleUtil=new TitleUtil(this);
            // TypeId values s2 to s6 each map to a fixed title; any other value leaves the title
            // as the layout sets it.
            switch (TypeId)
            {
                case "s2":titleUtil.setCenterTvText("行驶车辆");break;
                case "s3":titleUtil.setCenterTvText("停车车辆");break;
                case "s4":titleUtil.setCenterTvText("熄火车辆");break;
                case "s5":titleUtil.setCenterTvText("定位失败车辆");break;
                case "s6":titleUtil.setCenterTvText("离线车辆");break;
            }
            // In server mode there is no in-memory list, so the category row and search bar are
            // hidden and the standard title bar is shown instead.
            findViewById(R.id.standard_title).setVisibility(View.VISIBLE);
            radiggroup.setVisibility(View.GONE);
            searchBar.setVisibility(View.GONE);
            // The cast picks the Vehicle_GetStatsInfoListModel constructor, because a bare null
            // would fit both overloads. The adapter starts empty until the request fills data1.
            myRecyclerAdapter=new MyRecyclerAdapter(this,(Vehicle_GetStatsInfoListModel) null);
            pulltorefreshrecyclerview.setAdapter(myRecyclerAdapter);
            getVehicle_getstatsinfolist();
        }
    }

    @Override
    protected void initData() {
        // Without extras, data stays null, which puts initView into server mode.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            data=(VehicleQueryCircleModel) bundle.getSerializable("VEHICELIST");
            TypeId=bundle.getString("TypeId","");
            time=bundle.getString("time","");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.back:finish();break;
            // Searches within the currently checked category, using the text box contents as the
            // keyword.
            case R.id.search:screenCar(TYPE,input_carnumber.getText().toString());break;
        }
    }
    /**
     * Builds a new model from the stored list instead of changing it, so data always keeps the
     * full list and each filter starts from all vehicles. Example: with vehicles A123 (speeding)
     * and B456, choosing speeding and then searching "12" gives [A123].
     */
    void screenCar(int type,String strKeyWord){
        //设置一个数组，用来接收筛选出来的数据
        List<VehicleQueryCircleModel.ReturnValueBean> returnValues=new ArrayList<>();
        //设置一个VehicleQueryCircleModel对象，用来传递给适配器
        VehicleQueryCircleModel recycleViewData=new VehicleQueryCircleModel();
        // When the stored list has no return value, nothing is filtered and the adapter keeps what
        // it had.
        if(data.getReturnValue()!=null)
        {
            switch (type)
            {
                /**全部 及可以使用关键字搜索*/
                case R.id.car_all:
                    returnValues.addAll(data.getReturnValue());
                    break;
                /**筛选未密闭车辆*/
                case R.id.car_weimibi:
                    for(VehicleQueryCircleModel.ReturnValueBean returnValue:data.getReturnValue())
                    {
                        if(returnValue.isIsFrontDoor())
                            returnValues.add(returnValue);
                    }
                    break;
                /**筛选超速车辆*/
                case R.id.car_chaosu:
                    for(VehicleQueryCircleModel.ReturnValueBean returnValue:data.getReturnValue())
                    {
                        if(returnValue.isIsSpeed())
                            returnValues.add(returnValue);
                    }
                    break;
            }
            //判断用输入了搜索关键字
            if( strKeyWord!=null && !"".equals(strKeyWord))
            {
                List<VehicleQueryCircleModel.ReturnValueBean> middleData=new ArrayList<>();
                for(VehicleQueryCircleModel.ReturnValueBean returnValue:returnValues)
                {
                    if(returnValue.getVehicleNo().contains(strKeyWord))
                    {
                        middleData.add(returnValue);
                    }
                }
                // Removing the list from itself empties it, so returnValues is then refilled with
                // only the matching vehicles.
                returnValues.removeAll(returnValues);
                returnValues.addAll(middleData);
                recycleViewData.setReturnValue(returnValues);
                myRecyclerAdapter.setData(recycleViewData);
            }
            else
            {
                recycleViewData.setReturnValue(returnValues);
                myRecyclerAdapter.setData(recycleViewData);
            }
            myRecyclerAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 获取指定状态的车辆列表
     */
    void getVehicle_getstatsinfolist()
    {
        // Requests vehicles with status TypeId on date time. The plate number is empty, and page 1
        // with size 999 is asked for, so one page is meant to hold the whole list.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Model model=new Model(TypeId,time,"","1","999");
        Call<Vehicle_GetStatsInfoListModel> call=httpInterface.getVehicle_getstatsinfolist(model);
        call.enqueue(new Callback<Vehicle_GetStatsInfoListModel>() {
            @Override
            public void onResponse(Call<Vehicle_GetStatsInfoListModel> call, Response<Vehicle_GetStatsInfoListModel> response) {
                // dismissDialog also puts the empty view into setEmptyState. setEmptyState1 runs
                // after it, so that is the state left showing.
                dismissDialog();
                emptyView.setEmptyState1();
                // A null body, or a missing return value or data list, leaves the adapter with
                // whatever it held before.
                if(response.body()!=null)
                {
                    Vehicle_GetStatsInfoListModel data=response.body();
                    if(data.getReturnValue()!=null && data.getReturnValue().getDataList()!=null)
                        myRecyclerAdapter.setData1(data);
                }
            }

            @Override
            public void onFailure(Call<Vehicle_GetStatsInfoListModel> call, Throwable t) {
                dismissDialog();
                emptyView.setEmptyState1();
                // A failed request clears data1, so the list shows empty and the empty view
                // appears with its retry click.
                myRecyclerAdapter.setData1(null);
            }
        });
    }
    /**
     * Holds two possible data sources. Each constructor sets only one of them, and the other stays
     * null for that screen's lifetime.
     */
    private class MyRecyclerAdapter extends BaseRecyclerViewAdapter<MyRecyclerAdapter.ViewHolder>
    {
        private LayoutInflater inflaterView=null;
        private Context context;
        private VehicleQueryCircleModel data;
        private Vehicle_GetStatsInfoListModel data1;
        public MyRecyclerAdapter(Context context,VehicleQueryCircleModel data)
        {
            super(context);
            this.context=context;
            inflaterView=LayoutInflater.from(context);
            this.data=data;
        }
        public MyRecyclerAdapter(Context context,Vehicle_GetStatsInfoListModel data1)
        {
            super(context);
            this.context=context;
            inflaterView=LayoutInflater.from(context);
            this.data1=data1;
        }
        public VehicleQueryCircleModel getData() {
            return data;
        }
        /**
         * Both setters refresh the list themselves, so callers need not notify again.
         */
        public void setData(VehicleQueryCircleModel data) {
            this.data = data;
            notifyDataSetChanged();
        }
        public void setData1(Vehicle_GetStatsInfoListModel data1) {
            this.data1 = data1;
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            // The local list is checked first, so in local mode data1 is never counted. Example: 3
            // local vehicles give 3 rows, whatever data1 holds.
            if(data!=null&&data.getReturnValue()!=null)
            {
                return data.getReturnValue().size();
            }
            else if(data1!=null&&data1.getReturnValue()!=null)
            {
                return data1.getReturnValue().getDataList().size();
            }
            return 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=inflaterView.inflate(R.layout.screencarlistitem,null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if(data!=null&&holder!=null) {
                if (data.getReturnValue() != null && data.getReturnValue().size() != 0) {
                    VehicleQueryCircleModel.ReturnValueBean bean = data.getReturnValue().get(position);
                    holder.car_id.setText(bean.getVehicleNo());
                    holder.company_name.setText(bean.getDepartmentName());
                    holder.address.setText(bean.getPoiInfo());
                    holder.time.setText(bean.getStrGpsTimeInfo());
                    // Status 0, 1 and 2 put the offline, online or locate-failed icon to the right
                    // of the plate. Other values set no icon here.
                    switch (bean.getVehicleStatus()) {
                        case 0:
                            holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null, null, ScreenCarListActivity.this.getResources().getDrawable(R.drawable.off_line), null);
                            break;
                        case 1:
                            holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null, null, ScreenCarListActivity.this.getResources().getDrawable(R.drawable.on_line), null);
                            break;
                        case 2:
                            holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null, null, ScreenCarListActivity.this.getResources().getDrawable(R.drawable.seek_failed), null);
                            break;
                    }
                    holder.distance.setText(bean.getDistance());
                    // Opens the detail screen with the vehicle's phone number as DEVICENUM and its
                    // plate as VEHICENUM.
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ScreenCarListActivity.this, VehicleDetailActivity.class);
                            intent.putExtra("DEVICENUM", bean.getPhoneNum());
                            intent.putExtra("VEHICENUM", bean.getVehicleNo());
                            startActivity(intent);
                        }
                    });
                }
            }
            // Binds from the server list. In server mode data is null, so this is the only branch
            // that fills the row.
            if(data1!=null&&holder!=null)
            {
                if(data1.getReturnValue().getDataList()!=null && data1.getReturnValue().getDataList().size()!=0) {
                    Vehicle_GetStatsInfoListModel.ReturnValueBean.DataListBean bean = data1.getReturnValue().getDataList().get(position);
                    holder.car_id.setText(bean.getVehicleNo());
                    holder.company_name.setText(bean.getDepartmentName());
                    holder.address.setText(bean.getPoiInfo());
                    holder.time.setText(bean.getStrGpsTimeInfo());
                    switch (bean.getVehicleStatus())
                    {
                        case 0:holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null,null,ScreenCarListActivity.this.getResources().getDrawable(R.drawable.off_line),null);break;
                        case 1:holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null,null,ScreenCarListActivity.this.getResources().getDrawable(R.drawable.on_line),null);break;
                        case 2:holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null,null,ScreenCarListActivity.this.getResources().getDrawable(R.drawable.seek_failed),null);break;
                    }
                    holder.distance.setText(bean.getPoiInfo());
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ScreenCarListActivity.this, VehicleDetailActivity.class);
                            intent.putExtra("DEVICENUM", bean.getPhoneNum());
                            intent.putExtra("VEHICENUM", bean.getVehicleNo());
                            startActivity(intent);
                        }
                    });
                }
            }
        }

        /**
         * Looks up the row's text views once, when the holder is created, so binding only sets
         * their text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            public View rootView;
            public TextView car_id,company_name,time,address,distance;
            public ViewHolder(View itemView) {
                super(itemView);
                rootView=itemView;
                car_id=itemView.findViewById(R.id.car_id);
                company_name=itemView.findViewById(R.id.company_name);
                time=itemView.findViewById(R.id.time);
                address=itemView.findViewById(R.id.address);
                distance=itemView.findViewById(R.id.distance);
            }
        }
    }
    /**提交到服务器的类*/
    public class Model
    {
        String TypeId;//车辆状态
        String SelectDate;//查询时间
        String VehicleNo;//车牌号
        String PageIndex;//页码
        String PageSize;//每页数量
        /**
         * Every field is a string, page index and size included, and they are sent as given.
         */
        public Model(String typeId,String time,String vno,String pageIndex,String pageSize)
        {
            this.TypeId=typeId;
            this.SelectDate=time;
            this.VehicleNo=vno;
            this.PageIndex=pageIndex;
            this.PageSize=pageSize;
        }
    }

    /**请求进度*/
    //初始化dialog
    public void initDialog() {
        // Creates the dialog only once, so repeated calls reuse the same instance. It can be
        // dismissed with the back key.
        if (dialog == null) {
            dialog = new WaitProgressDialog(this,"请求数据中，请稍等...", false);
            dialog.setCancelable(true);
        }
    }
    //显示dialog
    private void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
    //隐藏dialog
    private void dismissDialog() {
        // Dismisses only when the dialog is showing, so calling this after an unshown request does
        // nothing to the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Every dismissal also moves the empty view out of its loading state into its empty state.
        if (emptyView != null) {
            emptyView.setEmptyState();
        }
    }
}
