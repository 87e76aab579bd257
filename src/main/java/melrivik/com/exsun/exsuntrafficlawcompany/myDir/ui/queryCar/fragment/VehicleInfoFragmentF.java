/*
 * Shows one vehicle's qualification details: plate, company, brand, permits, approval number and
 * period, and installed device. getInstance packs the device number, vehicle number and title flag
 * into the arguments, and onCreate reads them back. onCreateView calls initData before initView.
 * initData only enqueues a Retrofit request, and the response arrives later on the main thread, by
 * which time initView has found the TextViews. updata then fills those views from the first record
 * returned.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.commonutils.ToastUitl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.ZizhiModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MyTitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;

/**
 * Use the {@link VehicleInfoFragmentF#getInstance} factory method to
 * create an instance of this fragment.
 */
public class VehicleInfoFragmentF extends BaseFragment {
    /**
     * These keys hold the two numbers. The title flag uses a literal "isTitle" key, written
     * separately in getInstance and onCreate, so both places must change together.
     */
    private static final String ARG_PARAM1 = "mDeviceNo";
    private static final String ARG_PARAM2 = "mVehicleNo";

    private String mDeviceNo;
    private String mVehicleNo;


    TextView chepaihao;
    TextView suoshugongsi;
    TextView cheliangpingpai;
    TextView xingchezhenghao;
    TextView daoluyunshuxukezheng;
    TextView hezunzhenghao;
    TextView hezhunyouxiaoqi;
    TextView anzhuangshebei;
    MyTitleUtil title;
    /**
     * This stays false when no arguments are given, which hides the title bar.
     */
    private boolean isTitle;

    public VehicleInfoFragmentF() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 device number.
     * @param param2 vehicle number.
     * @param isTitle whether the title bar is shown.
     * @return A new instance of fragment VehicleInfoFragmentF.
     */
    public static VehicleInfoFragmentF getInstance(String param1, String param2, boolean isTitle) {
        VehicleInfoFragmentF fragment = new VehicleInfoFragmentF();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean("isTitle", isTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDeviceNo = getArguments().getString(ARG_PARAM1);
            mVehicleNo = getArguments().getString(ARG_PARAM2);
            isTitle = getArguments().getBoolean("isTitle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vehicle_info_fragment_f, container, false);
        ButterKnife.bind(this, view);
        // This order is safe only because the request is asynchronous. The views are assigned
        // before the callback can run.
        initData();
        initView(view, null);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        chepaihao = view.findViewById(R.id.chepaihao);
        suoshugongsi = view.findViewById(R.id.suoshugongsi);
        cheliangpingpai = view.findViewById(R.id.cheliangpingpai);
        xingchezhenghao = view.findViewById(R.id.xingchezhenghao);
        daoluyunshuxukezheng = view.findViewById(R.id.daoluyunshuxukezheng);
        hezunzhenghao = view.findViewById(R.id.hezunzhenghao);
        hezhunyouxiaoqi = view.findViewById(R.id.hezhunyouxiaoqi);
        anzhuangshebei = view.findViewById(R.id.anzhuangshebei);
        title = view.findViewById(R.id.title);
        // GONE, rather than INVISIBLE, makes the hidden title take no layout space.
        if (isTitle) title.setVisibility(View.VISIBLE);
        else title.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getZizhixinxi();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the binding made in onCreateView.
        ButterKnife.unbind(this);
    }




    private void getZizhixinxi() {
        // The service is rebuilt from HttpUtils on every call.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // This asks for page 1 with a page size of 999. The vehicle number goes into VehicleNo and
        // the device number into PhoneNum.
        Q_VehiclePage q_vehicle = new Q_VehiclePage(mVehicleNo, mDeviceNo, 1, Integer.valueOf("999"));
        Call<ZizhiModel> call = httpInterface.getzizhixinxi(q_vehicle);
        call.enqueue(new Callback<ZizhiModel>() {
            @Override
            public void onResponse(Call<ZizhiModel> call, Response<ZizhiModel> response) {
                // An HTTP error status also arrives here, usually with a null body, and is then
                // ignored without any message.
                if (response.body() != null) {
                    ZizhiModel model = response.body();
                    if (model != null) {
                        updata(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<ZizhiModel> call, Throwable t) {
                // This runs only when the call itself fails. It shows a short toast and leaves the
                // views as they were.
                ToastUitl.showShort("未查询到数据，请稍后重试");
            }
        });
    }

    /**
     * Because this is an inner, non-static class, each instance holds a reference to the enclosing
     * fragment.
     */
    public class Q_VehiclePage {
        public Q_VehiclePage(String VehicleNo, String PhoneNum, int PageIndex, int PageSize) {
            this.VehicleNo = VehicleNo;
            this.PhoneNum = PhoneNum;
            this.PageIndex = PageIndex;
            this.PageSize = PageSize;
        }

        String VehicleNo;//车牌
        int PageIndex;
        int PageSize;
        String PhoneNum;//手机号
    }

    void updata(ZizhiModel model) {
        // Only the first entry is shown, and an empty list leaves every view unchanged.
        if (model.getReturnValue().getDataList().size() > 0) {
            ZizhiModel.ReturnValueBean.DataListBean data = model.getReturnValue().getDataList().get(0);
            chepaihao.setText(data.getVehicleNo());
            suoshugongsi.setText(data.getDepartmentName());
            cheliangpingpai.setText(data.getDeviceBrand());
            xingchezhenghao.setText(data.getTransportPermit());
            daoluyunshuxukezheng.setText(data.getTransportBusiness());
            hezunzhenghao.setText(data.getApprovalNumber());
            hezhunyouxiaoqi.setText(data.getApprovalPeriod());
            anzhuangshebei.setText(data.getIsDeviceNo());
        }
    }


}
