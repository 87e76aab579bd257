/*
 * Shows one company's details above a paged, pull-to-refresh list of its vehicles. onCreateView
 * runs initView, initData and initEvent in that order, because the last two use the views that
 * initView finds. initData resets to page 1 and starts two separate Retrofit requests.
 * getCompanyInfo fills the header and keeps returnValue for the map links. getCompanyVehList
 * fetches page PAGEINDEX of PAGESIZE records into companyVehInfos, the list the adapter shares.
 * Refresh and load-more change PAGEINDEX after a delay and request again, and a page that fails is
 * stepped back. Clicks open the map screen or the vehicle detail screen.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.queryCompanyFunction.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryCompany.CompanyInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryCompany.CompanyVehList;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryCompanyFunction.adapter.CompanyVehicleListAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.NavigationActivity;

public class CompanyDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    //CompanyDetailsFragment为单例Fragment
    private static CompanyDetailsFragment mCompanyDetailsFragment;
    private ImageView companyInfo_title_back_iv;
    private TextView companyInfo_name;
    private TextView companyInfo_legal_person;
    private TextView companyInfo_phone;
    private TextView companyInfo_area;
    private TextView companyInfo_address;
    private TextView companyInfo_park;
    private ListView lv_company_veh;
    private MaterialRefreshLayout materialrefreshlayout;
    private TextView result;

    /**
     * Rebuilt by each initData call over a fresh list, so a new view never shows rows left over
     * from an earlier one.
     */
    private CompanyVehicleListAdapter companyVehicleListAdapter;

    //每页数量
    private int PAGESIZE = 10;
    //当前第几页
    private int PAGEINDEX = 1;
    //刷新/加载更多延迟(毫秒)
    private int TIME = 3000;
    //企业车辆信息(list)
    private ArrayList<CompanyVehList.ReturnValueBean.DataListBean> companyVehInfos;

    /**
     * Stays null until a company-info response with a return value arrives. onClick checks it
     * before opening the map, and a later response with no return value sets it back to null.
     */
    private CompanyInfo.ReturnValue returnValue;

    public CompanyDetailsFragment() {
        //Fragment需要公共的空构造方法
    }


    /**
     * 返回CompanyDetailsFragment的唯一实例
     */
    public static CompanyDetailsFragment getInstance(boolean isBack) {
        // One instance; each call's isBack goes into its arguments, read when its view is made.
        if (mCompanyDetailsFragment == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (CompanyDetailsFragment.class) {
                if (mCompanyDetailsFragment == null) {
                    mCompanyDetailsFragment = new CompanyDetailsFragment();
                    // An empty Bundle is attached when the instance is created, so the putBoolean
                    // below always has arguments to write into.
                    mCompanyDetailsFragment.setArguments(new Bundle());
                }
            }
        }
        mCompanyDetailsFragment.getArguments().putBoolean("isBack", isBack);
        return mCompanyDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned view is placed by the fragment
        // framework.
        View view = inflater.inflate(R.layout.fragment_query_company_info, null, false);
        initView(view, savedInstanceState);
        initData();
        initEvent();
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        companyInfo_title_back_iv = view.findViewById(R.id.companyInfo_title_back_iv);
        companyInfo_name = view.findViewById(R.id.companyInfo_name);
        companyInfo_legal_person = view.findViewById(R.id.companyInfo_legal_person);
        companyInfo_phone = view.findViewById(R.id.companyInfo_phone);
        companyInfo_area = view.findViewById(R.id.companyInfo_area);
        companyInfo_address = view.findViewById(R.id.companyInfo_address);
        companyInfo_park = view.findViewById(R.id.companyInfo_park);
        result = view.findViewById(R.id.result);
        materialrefreshlayout = view.findViewById(R.id.materialrefreshlayout);
        lv_company_veh = view.findViewById(R.id.lv_company_veh);
    }

    @Override
    protected void initData() {


        if (getArguments() != null) {
            // getInstance always writes the key, so the default of true only applies when
            // arguments were set some other way. With no arguments at all the block is skipped and
            // the back icon keeps its layout visibility.
            boolean isback = getArguments().getBoolean("isBack", true);
            if (isback) {
                companyInfo_title_back_iv.setVisibility(View.VISIBLE);
            } else {
                companyInfo_title_back_iv.setVisibility(View.GONE);
            }
        }
        //初始化 车辆集合
        companyVehInfos = new ArrayList<>();
        // The one shared instance may still hold a later page number from a previous view, so
        // paging restarts at 1 here.
        PAGEINDEX = 1;
        // The adapter gets this same list object, so the clear and addAll calls in
        // doSuccessAction_CompanyVeh reach it after notifyDataSetChanged.
        companyVehicleListAdapter = new CompanyVehicleListAdapter(getActivity(), companyVehInfos);
        lv_company_veh.setAdapter(companyVehicleListAdapter);

        //请求企业基本信息数据
        getCompanyInfo();
        //请求企业车辆集合数据
        getCompanyVehList();

    }

    @Override
    public void initEvent() {
        companyInfo_title_back_iv.setOnClickListener(this);
        lv_company_veh.setOnItemClickListener(this);
        companyInfo_address.setOnClickListener(this);
        companyInfo_park.setOnClickListener(this);


        // With load-more enabled, pulling up fires onRefreshLoadMore; refresh and load-more each
        // wait TIME milliseconds before requesting.
        materialrefreshlayout.setIsOverLay(true);
        materialrefreshlayout.setWaveShow(false);
        materialrefreshlayout.setLoadMore(true);
        materialrefreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {


            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down refresh reloads the company and page 1 of its vehicles after TIME
                // (3000 ms); page 1 replaces the list.
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGEINDEX = 1;
                        getCompanyInfo();
                        getCompanyVehList();
                        // The indicator is closed once the requests are queued, not when their
                        // responses arrive.
                        materialrefreshlayout.finishRefresh();
                    }
                }, TIME);

            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number moves before the request is sent. For example, after
                        // page 2 this asks for page 3; if that page fails, the callback drops
                        // PAGEINDEX back to 2, so the next pull asks for page 3 again.
                        PAGEINDEX += 1;
                        //请求企业车辆集合数据
                        getCompanyVehList();
                        materialrefreshlayout.finishRefreshLoadMore();
                    }
                }, TIME);
            }

            @Override
            public void onfinish() {
                // Only delegates to the listener's default.
                super.onfinish();
            }
        });


    }
    /**
     * 请求企业基本信息网络数据
     */
    public void getCompanyInfo() {

        //创建一个Retrofit对象
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        //获取该对象
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        //创建企业基本信息请求
        Call<CompanyInfo> call = httpInterface.getCompanyInfo();
        //开启异步线程访问网络
        call.enqueue(new Callback<CompanyInfo>() {
            @Override
            public void onResponse(Call<CompanyInfo> call, Response<CompanyInfo> response) {
                // Retrofit gives a null body for an unsuccessful HTTP response, so in that case
                // the header keeps whatever text it showed before.
                if (response.body() != null) {
                    CompanyInfo companyInfo = response.body();
                    //解析
                    doSuccessAction_CompanyInfo(companyInfo);

                }
            }

            @Override
            public void onFailure(Call<CompanyInfo> call, Throwable t) {

                // A failure is only logged; the header and returnValue are left as they were.
                Log.i("CompanyInfo", "请求失败");
            }
        });
    }

    /**
     * 解析
     */
    private void doSuccessAction_CompanyInfo(CompanyInfo companyInfo) {



        //返回Object
        returnValue = companyInfo.getReturnValue();
        // Also replaces the field that onClick reads, so the map links always use the latest
        // company info.
        if (returnValue != null) {
            //设置值
            companyInfo_name.setText(returnValue.getEnterpriseName());
            companyInfo_legal_person.setText(returnValue.getLegalName());
            companyInfo_phone.setText(returnValue.getLegalPhone());
            companyInfo_area.setText(returnValue.getRegionName());
            companyInfo_address.setText(returnValue.getAddress());
            // setFlags replaces every paint flag, which is why anti-aliasing is set again on the
            // next line.
            companyInfo_address.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            companyInfo_address.getPaint().setAntiAlias(true);//抗锯齿
            companyInfo_park.setText(returnValue.getParking());
            companyInfo_park.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            companyInfo_park.getPaint().setAntiAlias(true);//抗锯齿
        }
    }

    /**
     * 请求企业车辆集合网络数据
     */
    public void getCompanyVehList() {

        //创建一个Retrofit对象
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        //获取该对象
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);

        //入参
        final HttpRequestEntityCompanyVehList httpRequestEntityCompanyVehList = new HttpRequestEntityCompanyVehList(PAGEINDEX, PAGESIZE);
        // Built from PAGEINDEX at call time. Its PageIndex, not the field, goes to the handler,
        // because refresh or load-more may have changed PAGEINDEX before the response arrives.
        Call<CompanyVehList> call = httpInterface.getCompanyVehList(httpRequestEntityCompanyVehList);
        //开启异步线程访问网络
        call.enqueue(new Callback<CompanyVehList>() {
            @Override
            public void onResponse(Call<CompanyVehList> call, Response<CompanyVehList> response) {
                // A response counts only if it has a body and isSuccess is true; anything else is
                // treated like a failed page.
                if (response.body() != null && response.body().isSuccess()) {
                    CompanyVehList companyVehList = response.body();
                    doSuccessAction_CompanyVeh(companyVehList, httpRequestEntityCompanyVehList.PageIndex);
                } else if (PAGEINDEX > 1) {
                    // A page that did not load is asked for again by the next load-more.
                    PAGEINDEX -= 1;
                }
            }

            @Override
            public void onFailure(Call<CompanyVehList> call, Throwable t) {
                Log.i("CompanyVehList", "请求失败");
                // PAGEINDEX is never stepped below 1, so a failed first page leaves paging at page
                // 1.
                if (PAGEINDEX > 1) PAGEINDEX -= 1;
            }
        });
    }


    /**
     * 解析
     *
     * @param companyVehList
     * @param pageIndex      the page the request asked for
     */
    private void doSuccessAction_CompanyVeh(CompanyVehList companyVehList, int pageIndex) {

        //返回Object
        CompanyVehList.ReturnValueBean returnValue = companyVehList.getReturnValue();
        //判空操作
        if (returnValue != null && returnValue.getDataList() != null) {
            // Shows the server's total count, which can be larger than the number of rows loaded
            // so far.
            result.setText("（" + returnValue.getTotalCount() + "辆）");
            // Page 1 replaces the list; later pages are appended, so it grows with every load-more.
            if (pageIndex == 1) companyVehInfos.clear();
            // Rows are appended in page order, so a list position matches the row the adapter
            // draws there.
            companyVehInfos.addAll(returnValue.getDataList());
            companyVehicleListAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.companyInfo_title_back_iv:
                // The back icon closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            //点击跳转地图(地址)
            case R.id.companyInfo_address:
                //企业信息尚未加载时不跳转
                if (returnValue == null) {
                    break;
                }
                Intent intentAddress = new Intent(getActivity(), NavigationActivity.class);
                // NavigationActivity gets the company address text under the addressTAG key; the
                // parking case below uses the same key.
                intentAddress.putExtra("addressTAG", returnValue.getAddress());
                startActivity(intentAddress);
                break;
            //点击跳转地图(停车场)
            case R.id.companyInfo_park:
                if (returnValue == null) {
                    break;
                }
                Intent intentPark = new Intent(getActivity(), NavigationActivity.class);
                intentPark.putExtra("addressTAG", returnValue.getParking());
                startActivity(intentPark);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance is let go with its screen, so it keeps no views of a closed one.
        if (mCompanyDetailsFragment == this) mCompanyDetailsFragment = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Intent intent = new Intent(getActivity(), VehicleDetailActivity.class);
        // The position indexes the same list the adapter draws, so it picks the tapped record. The
        // vehicle number goes under VEHICENUM and the record's phone number under DEVICENUM.
        intent.putExtra("VEHICENUM", companyVehInfos.get(position).getVehicleNo());
        intent.putExtra("DEVICENUM", companyVehInfos.get(position).getPhoneNum());
        startActivity(intent);

    }

    //获取企业车辆集合的入参实体类
    public class HttpRequestEntityCompanyVehList {

        /**
         * Carries the page number and page size passed to getCompanyVehList. One is built per
         * request, so a reply is matched to the page it asked for.
         */
        public HttpRequestEntityCompanyVehList(int pageIndex, int pageSize) {
            PageIndex = pageIndex;
            PageSize = pageSize;
        }

        public int PageIndex;
        public int PageSize;
    }
}
