/*
 * Shows a searchable list in one of two modes: paged vehicle records fetched over HTTP with
 * Retrofit, or places found by an AMap POI keyword search limited to one city. The mode buttons,
 * the search button and the pull-down and pull-up gestures all set pageIndex and the two refresh
 * flags, then call query, which routes to getVehicleInfo or poiSearchStart. The asynchronous
 * callbacks read those same flags to decide whether to replace or append rows and which refresh
 * indicator to stop, then clear them. Tapping a vehicle opens its detail screen; tapping a place
 * returns its coordinates to the caller as the activity result and closes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.jaydenxiao.common.commonutils.ToastUitl;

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
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.LocationInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleGetinfolistModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MultiRadioGroup;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.StringUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

/**
 * 车辆列表业务
 */
public class QueryListActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout back;
    private RecyclerView recyclerview;
    private TextView search;
    private EditText input_carnumber;
    private MaterialRefreshLayout materialRefreshLayout;
    /**
     * Rows per vehicle page, set to 15 in initData and sent with every vehicle request.
     */
    int pageSize;
    /**
     * Next page to ask for in either mode; in vehicle mode the gestures set it, while in place
     * mode a non-empty place result advances it.
     */
    int pageIndex = 1;
    Q_VehiclePage q_vehiclePage;
    int TYPE;//当前选中的搜索类型按钮ID
    /**
     * Current search mode, one of the ids in idList; it picks both the query path and the adapter
     * attached to the list.
     */
    int int_buttonId;
    List<VehicleGetinfolistModel.ReturnValueBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Set by a pull-up gesture and cleared when a vehicle or place result arrives, or when no place
     * request is sent. While it is set, a vehicle response is appended to dataList.
     */
    Boolean ONREFRESHLOADMORE = false;
    /**
     * Set by initData, the search button, a pull-down and any vehicle query that is not a
     * load-more; while set, the next vehicle response replaces dataList, and the next result or
     * failure stops the pull-down indicator and clears it.
     */
    Boolean ONREFRESH = false;
    /**
     * Both adapters live for the activity's lifetime and are swapped on the one RecyclerView as
     * the mode changes.
     */
    private MyRecyclerAdapter myRecyclerAdapter;
    private PlaceRecyclerAdapter placeRecyclerAdapter;
    /**
     * Last keyword submitted with the search button, stored trimmed.
     */
    private String strKeyWord;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    /**
     * Page count reported by the latest non-empty place result.
     */
    int maxPageIndex;
    /**
     * The two mode radio buttons, restyled together whenever the checked one changes.
     */
    private List<Integer> idList = Arrays.asList(R.id.souche, R.id.soudidian);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quary_car_list);
        // initView must run first because the first vehicle response, requested in initData, uses
        // the refresh layout and the vehicle adapter.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        input_carnumber = findViewById(R.id.input_carnumber);
        search = findViewById(R.id.search);
        search.setOnClickListener(this);

        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerview.setLayoutManager(layoutmanager);
        // Both adapters start with a null list; getItemCount treats null as zero rows until a
        // result supplies a list.
        myRecyclerAdapter = new MyRecyclerAdapter(this, null);
        placeRecyclerAdapter = new PlaceRecyclerAdapter(this, null);
        // The vehicle adapter is attached first, matching the vehicle mode that initData selects.
        recyclerview.setAdapter(myRecyclerAdapter);
        //初始化materialRefreshLayout
        materialRefreshLayout = findViewById(R.id.materialrefreshlayout);
        //上拉加载的时候必须的一个属性设置
        materialRefreshLayout.setLoadMore(true);

        // Each gesture reissues the query for the current search type, then re-attaches that
        // type's adapter (load-more keeps its rows, so the list stays where it was scrolled to).
        // Results arrive asynchronously, so the adapter is in place before they are delivered.
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新触发
                ONREFRESH = true;
                // In place mode this restart at page 1 makes onPoiSearched clear the earlier
                // places before adding the new ones.
                pageIndex = 1;
                query(int_buttonId);
                switch (int_buttonId) {
                    case R.id.souche:
                        recyclerview.setAdapter(myRecyclerAdapter);
                        break;
                    case R.id.soudidian:
                        recyclerview.setAdapter(placeRecyclerAdapter);
                        break;
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //上拉加载触发
                ONREFRESHLOADMORE = true;
                // A place result advances pageIndex itself.
                if (int_buttonId == R.id.souche) {
                    pageIndex++;
                }
                query(int_buttonId);
                switch (int_buttonId) {
                    case R.id.souche:
                        recyclerview.swapAdapter(myRecyclerAdapter, false);
                        break;
                    case R.id.soudidian:
                        recyclerview.swapAdapter(placeRecyclerAdapter, false);
                        break;
                }
            }
        });

        MultiRadioGroup mutex = findViewById(R.id.radiggroup);
        mutex.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
                                             @Override
                                             public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                                                 // Exactly one button gets the selected background
                                                 // and text colour; every other id in idList is reset
                                                 // to the normal look.
                                                 for (Integer id : idList) {
                                                     if (checkedId == id) {
                                                         RadioButton radiobtn = findViewById(id);
                                                         radiobtn.setBackgroundResource(R.drawable.car_ellipse_sel);
                                                         radiobtn.setTextColor(getResources().getColor(R.color.btn_query_c));
                                                     } else {
                                                         RadioButton radiobtn = findViewById(id);
                                                         radiobtn.setBackgroundResource(R.drawable.car_ellipse_nor);
                                                         radiobtn.setTextColor(getResources().getColor(R.color.normal_text_c));
                                                     }
                                                 }
                                                 //每次切换RedioGroup按钮之前请求数据要从第一页开始
                                                 pageIndex = 1;
                                                 // Switching modes resets to page 1 and issues a
                                                 // fresh query for the new mode; the matching adapter
                                                 // is attached right after.
                                                 int_buttonId = checkedId;
                                                 TYPE = checkedId;
                                                 query(int_buttonId);
                                                 switch (int_buttonId) {
                                                     case R.id.souche:
                                                         recyclerview.setAdapter(myRecyclerAdapter);
                                                         break;
                                                     case R.id.soudidian:
                                                         recyclerview.setAdapter(placeRecyclerAdapter);
                                                         break;
                                                 }
                                             }
                                         }
        );


    }

    @Override
    protected void initData() {
        // Starts in vehicle mode at page 1 with no keyword; ONREFRESH makes the response replace
        // the list and stop the pull-down indicator.
        pageSize = 15;
        int_buttonId=R.id.souche;
        ONREFRESH = true;
        getVehicleInfo(pageSize, 1, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                //按当前类型搜索
                ONREFRESH = true;
                // If the keyword changed the old rows are dropped; the clear below empties the
                // list either way.
                if (!input_carnumber.getText().toString().trim().equals(strKeyWord)) {
                    dataList.removeAll(dataList);
                }
                dataList.clear();
                dataList.removeAll(dataList);
                // Handing the now-empty list to the vehicle adapter removes the old rows from the
                // screen before the new request answers.
                myRecyclerAdapter.setDataLists(dataList);
                myRecyclerAdapter.notifyDataSetChanged();
                strKeyWord = input_carnumber.getText().toString().trim();
                // A new search starts again at the first page.
                pageIndex = 1;
                // Searches with whatever mode is current, so in place mode the same button starts
                // a POI search.
                query(int_buttonId);

                break;
        }
    }

    /**
     * Dispatches one request for the given mode; every caller sets the refresh flags and pageIndex
     * beforehand, and the vehicle branch overrides them unless a load-more is running.
     */
    void query(int int_buttonId) {
        switch (int_buttonId) {
            case R.id.souche:
                // Load-more asks for the next page, which is appended to dataList. Any other query
                // asks for page 1 and sets ONREFRESH so the response replaces dataList.
                if (!ONREFRESHLOADMORE) {
                    ONREFRESH = true;
                    pageIndex = 1;
                }
                // A blank trimmed keyword reaches getVehicleInfo, which then sends no vehicle
                // number; for example, paging by 15 with pageIndex 3 asks for the records after
                // the first 30.
                getVehicleInfo(pageSize, pageIndex, input_carnumber.getText().toString().trim());
                break;
            case R.id.soudidian:
                // Place mode reads pageIndex inside poiSearchStart rather than receiving it as an
                // argument.
                poiSearchStart();
                break;
        }
    }

    /**
     * 搜索Poi
     */
    private void poiSearchStart() {
        // A blank keyword only shows a toast and ends the gesture; no place request is sent.
        if (!"".equals(input_carnumber.getText().toString().trim())) {
            // The trimmed input is the keyword, the POI type is left empty, and the third argument
            // names the city to search in.
            query = new PoiSearch.Query(input_carnumber.getText().toString().trim(), "", "武汉市");// 第一个参数表示查询关键字，第二个参数表示poi搜索类型，第三个参数表示搜索区域
            query.setPageNum(pageIndex);//设置查询页码
            // Asks for up to 999 places per page, so one page normally holds the whole result.
            query.setPageSize(Integer.valueOf("999"));//每页条目数
            query.setCityLimit(true); //搜索边界类型，true表示关键字仅返回当前城市，false表示关键字跨城市返回
            // A new search object is built for every request, bound to this query and the shared
            // listener; the answer arrives in onPoiSearched.
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(poiListener);
            poiSearch.searchPOIAsyn();// 异步搜索
        } else {
            // Both flags are cleared and both indicators stopped here, because with no request
            // there is no callback to do it.
            ToastUitl.showShort("请输入搜索的内容");
            ONREFRESH = false;
            ONREFRESHLOADMORE = false;
            materialRefreshLayout.finishRefresh();
            materialRefreshLayout.finishRefreshLoadMore();
        }
    }

    /**
     * Accumulates the pages of one place search; the place adapter is given this same list object.
     */
    private List<PoiItem> poiInfoList = new ArrayList<>();

    /**
     * Handles every place answer: it clears earlier places on a first page, appends the new page,
     * advances pageIndex, and then ends whichever gesture is running.
     */
    private PoiSearch.OnPoiSearchListener poiListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int rcode) {
            // A first page (new search, refresh or mode switch) replaces the earlier places.
            if (pageIndex <= 1) {
                // pageIndex is 1 after a new search, a pull-down or a mode switch, so those
                // requests start a fresh list; a load-more finds it at 2 or higher and keeps the
                // rows.
                poiInfoList.clear();
                placeRecyclerAdapter.notifyDataSetChanged();
            }

            // A failed search (e.g. no network) delivers no result.
            if (result != null && result.getPois().size() > 0) {
                // Stored only; paging here stops when a page comes back empty, not when this count
                // is reached.
                maxPageIndex = result.getPageCount();
                for (PoiItem poiItem : result.getPois()) {
                    poiInfoList.add(poiItem);
                }
                // Advancing only on a non-empty page means an empty load-more leaves pageIndex
                // unchanged, so the next pull-up asks for the same page again; for example, page 1
                // with results moves it to 2 and page 2 with results moves it to 3.
                pageIndex++;
                if (placeRecyclerAdapter != null) {
                    // The adapter receives this same list object, so later appends reach it as
                    // long as notifyDataSetChanged follows.
                    placeRecyclerAdapter.setPoiInfoList(poiInfoList);
                    placeRecyclerAdapter.notifyDataSetChanged();

                } else {
                    ToastUitl.showShort("没有找到对应信息");
                }

            } else {
                // Covers both a null result and a page with no places; the list keeps whatever it
                // held before.
                ToastUitl.showShort("没有找到对应信息");
            }
            //刷新结束
            if (ONREFRESHLOADMORE) {
                // Both flags are checked separately, since a pull-down and a pull-up can each be
                // waiting to be stopped.
                ONREFRESHLOADMORE = false;
                materialRefreshLayout.finishRefreshLoadMore();
            }
            //刷新结束
            if (ONREFRESH) {
                ONREFRESH = false;
                materialRefreshLayout.finishRefresh();
            }
        }

        // Only the keyword search result is used; this single-item callback has an empty body.
        @Override
        public void onPoiItemSearched(PoiItem poiItem, int errorCode) {

        }
    };


    /**
     * Lists place titles from the list given in setPoiInfoList; a tap ends the activity with that
     * place's coordinates as its result.
     */
    private class PlaceRecyclerAdapter extends BaseRecyclerViewAdapter<PlaceRecyclerAdapter.ViewHolder> {
        private LayoutInflater inflaterView = null;
        private Context context;
        private List<PoiItem> poiInfoList = new ArrayList<>();

        public PlaceRecyclerAdapter(Context context, List<PoiItem> poiInfoList) {
            super(context);
            this.context = context;
            this.inflaterView = LayoutInflater.from(context);
            this.poiInfoList = poiInfoList;
        }

        /**
         * Only stores the reference; callers must call notifyDataSetChanged themselves.
         */
        public void setPoiInfoList(List<PoiItem> poiInfoList) {
            this.poiInfoList = poiInfoList;
        }

        @Override
        public int getItemCount() {
            // A null list, the state right after construction, counts as zero rows.
            return null != poiInfoList ? poiInfoList.size() : 0;
        }

        //重写创建viewholder类，在类中完成item中view的findViewById操作，规范viewholder编写。
        @Override
        public PlaceRecyclerAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Inflates the place row layout with no parent view.
            final View view = inflaterView.inflate(R.layout.queryplacelistitem, null);
            return new PlaceRecyclerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final PlaceRecyclerAdapter.ViewHolder holder, final int position) {
            // Returns early with no places, leaving the row as it was.
            if (null == holder || poiInfoList.size() == 0) return;
            final PoiItem poiItem = poiInfoList.get(position);
            holder.place_name.setText(poiItem.getTitle());

            holder.root_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != poiItem) {
                        // Longitude is passed before latitude to the LocationInfo constructor.
                        LocationInfo locationInfo = new LocationInfo(poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude());
                        // The result carries the location under the extra key "111", then the
                        // activity closes so the caller receives it.
                        setResult(RESULT_OK, new Intent().putExtra("111", locationInfo));
                        finish();
                    }
                }
            });

        }

        //自定义的ViewHolder，持有每个Item的的所有界面元素
        class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView place_name;
            public LinearLayout root_layout;

            /**
             * Looks up the row's views once so binding does not repeat findViewById.
             */
            public ViewHolder(View v) {
                super(v);
                rootView = v;
                place_name = v.findViewById(R.id.place_name);
                root_layout = v.findViewById(R.id.root_layout);
            }
        }
    }

    /**
     * Shows vehicle rows from the list given in setDataLists; each row shows number, position
     * text, GPS time, department and a status icon, and a tap opens that vehicle's detail screen.
     */
    private class MyRecyclerAdapter extends BaseRecyclerViewAdapter<MyRecyclerAdapter.ViewHolder> {
        private LayoutInflater inflaterView = null;
        List<VehicleGetinfolistModel.ReturnValueBean.DataListBean> dataLists = new ArrayList<>();
        private Context context;

        public MyRecyclerAdapter(Context context, List<VehicleGetinfolistModel.ReturnValueBean.DataListBean> dataLists) {
            super(context);
            this.context = context;
            this.inflaterView = LayoutInflater.from(context);
            this.dataLists = dataLists;
        }

        /**
         * Unlike the place adapter, this setter also calls notifyDataSetChanged.
         */
        public void setDataLists(List<VehicleGetinfolistModel.ReturnValueBean.DataListBean> dataLists) {
            this.dataLists = dataLists;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, as happens before the first response.
            return null != dataLists ? dataLists.size() : 0;
        }

        //重写创建viewholder类，在类中完成item中view的findViewById操作，规范viewholder编写。
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View view = inflaterView.inflate(R.layout.screencarlistitem, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The early return checks the activity's dataList, not this adapter's own list.
            if (null == holder || QueryListActivity.this.dataList.size() == 0) return;
            final VehicleGetinfolistModel.ReturnValueBean.DataListBean vehicle = dataLists.get(position);
            holder.car_id.setText(vehicle.getVehicleNo());
            holder.address.setText(vehicle.getPoiInfo());
            holder.time.setText(vehicle.getStrGpsTimeInfo());
            // findViewById returns null when the row layout lacks that view, so the department
            // name is set only when the view exists.
            if (null != holder.company_name) {
                holder.company_name.setText(vehicle.getDepartmentName());
            }
            // Status 0, 1 and 2 put the offline, online or search-failed icon to the right of the
            // vehicle number; any other value makes no icon call here.
            switch (vehicle.getVehicleStatus()) {
                case 0:
                    holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.off_line), null);
                    break;
                case 1:
                    holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.on_line), null);
                    break;
                case 2:
                    holder.car_id.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.seek_failed), null);
                    break;
                default:
                    break;
            }
            // The vehicle number and the phone number are passed to the detail screen under the
            // extras VEHICENUM and DEVICENUM.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(QueryListActivity.this, VehicleDetailActivity.class);
                    intent.putExtra("VEHICENUM", vehicle.getVehicleNo());
                    intent.putExtra("DEVICENUM", vehicle.getPhoneNum());
                    startActivity(intent);
                }
            });
        }

        //自定义的ViewHolder，持有每个Item的的所有界面元素
        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView car_id;
            public TextView company_name;
            public TextView time;
            public TextView address;
            public TextView distance;

            /**
             * Caches the row views once; distance is looked up here but not bound by this adapter.
             */
            public ViewHolder(View v) {
                super(v);
                rootView = v;
                car_id = v.findViewById(R.id.car_id);
                company_name = v.findViewById(R.id.company_name);
                time = v.findViewById(R.id.time);
                address = v.findViewById(R.id.address);
                distance = v.findViewById(R.id.distance);

            }
        }
    }

    /**
     * 车辆搜索
     */
    void getVehicleInfo(int pageSize, int pageIndex, String vehicleNo) {
        // Builds the Retrofit client from HttpUtils with the base URL and token settings, then
        // creates the service interface on every call.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // An empty or null keyword sends no vehicle number; the phone number is null in both
        // branches.
        if (StringUtils.isEmpty(vehicleNo)) {
            q_vehiclePage = new Q_VehiclePage(null, null, pageIndex, pageSize);
        } else {
            q_vehiclePage = new Q_VehiclePage(vehicleNo, null, pageIndex, pageSize);
        }
        Call<VehicleGetinfolistModel> call = httpInterface.getVehicleGetinfolistService(q_vehiclePage);
        // The answer arrives asynchronously; the refresh flags are read when it comes, not when
        // the request is sent.
        call.enqueue(new Callback<VehicleGetinfolistModel>() {
            @Override
            public void onResponse(Call<VehicleGetinfolistModel> call, Response<VehicleGetinfolistModel> response) {
                // A missing body, a null data list or an empty data list each only show the same
                // "no record" toast, leaving the current rows in place.
                if (response.body() != null) {
                    VehicleGetinfolistModel vehicleQueryModel = response.body();
                    if (vehicleQueryModel.getReturnValue().getDataList() != null) {
                        if (vehicleQueryModel.getReturnValue().getDataList().size() != 0) {
                            //上拉加载刷新数据
                            if (ONREFRESHLOADMORE) {
                                //刷新界面
                                dataList.addAll(vehicleQueryModel.getReturnValue().getDataList());
                                // Load-more appends to the existing list; for example, 15 rows
                                // plus a second page of 15 gives 30.
                                myRecyclerAdapter.setDataLists(dataList);
                                myRecyclerAdapter.notifyDataSetChanged();
                            }
                            //刷新界面 下拉刷新的时候直接拿http刷新
                            if (ONREFRESH) {
                                // A refresh replaces dataList with the response's own list object,
                                // so the next load-more appends to that list.
                                dataList = vehicleQueryModel.getReturnValue().getDataList();
                                myRecyclerAdapter.setDataLists(dataList);
                            }
                        } else {
                            ToastUitl.showShort("没有发现相应记录");
                        }
                    } else {
                        ToastUitl.showShort("没有发现相应记录");
                    }
                } else {
                    ToastUitl.showShort("没有发现相应记录");
                }
                //刷新结束
                if (ONREFRESHLOADMORE) {
                    // Both flags are cleared after the rows are handled, so the next gesture
                    // starts from a clean state.
                    ONREFRESHLOADMORE = false;
                    materialRefreshLayout.finishRefreshLoadMore();
                }
                //刷新结束
                if (ONREFRESH) {
                    ONREFRESH = false;
                    materialRefreshLayout.finishRefresh();
                }
            }

            // On a network or conversion failure the rows stay as they were; only the flags and
            // indicators are reset and a retry toast is shown.
            @Override
            public void onFailure(Call<VehicleGetinfolistModel> call, Throwable throwable) {
                //刷新结束
                if (ONREFRESHLOADMORE) {
                    ONREFRESHLOADMORE = false;
                    materialRefreshLayout.finishRefreshLoadMore();
                }
                //刷新结束
                if (ONREFRESH) {
                    ONREFRESH = false;
                    materialRefreshLayout.finishRefresh();
                }
                // Shown after the indicators are stopped, using the activity as the context.
                ToastCommonUtil.showCommonToast(QueryListActivity.this, "未查询到数据，请稍后重试");

            }
        });
    }

    /**
     * Request object passed to getVehicleGetinfolistService; in the calls shown here PhoneNum is
     * always null and VehicleNo is null when no keyword was entered.
     */
    public static class Q_VehiclePage {
        String VehicleNo;
        String PhoneNum;
        int PageIndex;
        int PageSize;

        public Q_VehiclePage(String vehicleNo, String phoneNum, int pageIndex, int pageSize) {
            VehicleNo = vehicleNo;
            PhoneNum = phoneNum;
            PageIndex = pageIndex;
            PageSize = pageSize;

        }
    }
}
