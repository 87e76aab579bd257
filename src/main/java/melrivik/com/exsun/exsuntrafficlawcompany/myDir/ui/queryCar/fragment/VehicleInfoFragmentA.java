/*
 * Shows one vehicle's live details: a grid of ten status tiles, the state text with GPS and mobile
 * indicators, GPS time, speed, load and a POI text. onCreateView binds the views and builds the
 * tiles through initIncludeView. initData then sends a single detail request keyed by the vehicle
 * number and the device number. The response is kept in vehicleQueryDetailModel. realTimeData
 * reads it to set every view, and a tap on the underlined destination text later reads it to open
 * NavigationActivity. Tile positions must stay aligned across the label and image arrays, the id
 * order passed to initIncludeView and the fixed indexes used in realTimeData.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleQueryDetailModel;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.NavigationActivity;

public class VehicleInfoFragmentA extends BaseFragment {
    private String vehicleNo;
    private String mDeviceNum;
    /**
     * Parallel lists: position i in each holds the text and image of the i-th included tile, in
     * the order of the ids given to initIncludeView.
     */
    private List<TextView> includeTexts = new ArrayList<>();
    private List<ImageView> includeImages = new ArrayList<>();
    //未选中图片
    private static final int[] gridViewImageNormal = {R.drawable.car_details_one_nor, R.drawable.car_details_two_nor,
            R.drawable.car_details_three_nor, R.drawable.car_details_four_nor, R.drawable.car_details_five_nor,
            R.drawable.car_details_six_nor, R.drawable.car_details_overload_one, R.drawable.car_details_speeding_one,
            R.drawable.car_details_seven_nor, R.drawable.car_details_notsealed_one
    };
    private static final String[] tileLabels = {"ACC", "左转", "右转", "近光", "远光", "刹车", "载重", "超速", "断油路", "车身密闭"};
    private ImageView state_image;
    private TextView state_text;
    private TextView xihuo;
    private TextView destination;
    private TextView shijian;
    private TextView sudu;
    private TextView zaizhong;

    Drawable drawable_up;
    Drawable drawable_dow;
    private ScrollView scroll_view;
    private ImageView gps;
    private ImageView xinhao;
    /**
     * The device number comes first and the vehicle number second. Each is stored under the key
     * that onCreate reads back.
     */
    public static VehicleInfoFragmentA getInstance(String mDeviceNum, String mVechelNum) {
        VehicleInfoFragmentA fragment = new VehicleInfoFragmentA();
        Bundle args = new Bundle();
        args.putString("mVechelNum", mVechelNum);
        args.putString("mDeviceNum", mDeviceNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The vehicle number is stored under "mVechelNum" and read into vehicleNo.
            vehicleNo = getArguments().getString("mVechelNum");
            mDeviceNum = getArguments().getString("mDeviceNum");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_info_a, null);
        initView(view, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        drawable_up = getResources().getDrawable(R.drawable.up_push_img);
        drawable_dow = getResources().getDrawable(R.drawable.down_pull_img);
        drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
        drawable_dow.setBounds(0, 0, drawable_dow.getMinimumWidth(), drawable_dow.getMinimumHeight());
        // The id order fixes the tile indexes used everywhere else: acc is 0, true_left 1,
        // true_right 2, near_light 3, far_light 4, brake 5, load 6, speeding 7, breaker_oil 8 and
        // seal_up 9.
        initIncludeView(view, R.id.acc, R.id.true_left, R.id.true_right, R.id.near_light, R.id.far_light, R.id.brake, R.id.load, R.id.speeding, R.id.breaker_oil, R.id.seal_up);
        xihuo = view.findViewById(R.id.xihuo);
        gps = view.findViewById(R.id.gps);
        xinhao = view.findViewById(R.id.xinhao);
        destination = view.findViewById(R.id.destination);
        // The text is drawn underlined and anti-aliased; taps on it go to onClickListener.
        destination.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        destination.getPaint().setAntiAlias(true);
        // onClickListener is a field initialised when the fragment is constructed, before initView
        // runs, so it is already non-null here.
        destination.setOnClickListener(onClickListener);
        shijian = view.findViewById(R.id.shijian);
        sudu = view.findViewById(R.id.sudu);
        zaizhong = view.findViewById(R.id.zaizhong);
        state_image = view.findViewById(R.id.state_image);
        state_text = view.findViewById(R.id.state_text);
    }
    /**
     * Does nothing until a detail response with a return value has been stored. It then passes the
     * vehicle's POI text to NavigationActivity under the key addressTAG.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(vehicleQueryDetailModel != null && vehicleQueryDetailModel.getReturnValue() != null){
                Intent intent = new Intent(getMyActivity(), NavigationActivity.class);
                intent.putExtra("addressTAG", vehicleQueryDetailModel.getReturnValue().getPoiInfo());
                getMyActivity().startActivity(intent);
            }

        }
    };
    /**
     * Each id names an included layout that has its own state_text and state_image. Looking them
     * up inside the include lets every tile reuse the same child ids. The lists are emptied first,
     * so a repeated call rebuilds them instead of appending. Passing more than ten ids overruns
     * the two arrays.
     */
    void initIncludeView(View mContentView, Integer... includViewIds) {
        if (includeTexts != null) {
            includeTexts.clear();
            includeTexts.removeAll(includeTexts);
        }
        if (includeImages != null) {
            includeImages.clear();
            includeImages.removeAll(includeImages);
        }
        for (int id : includViewIds) {             // 遍历有 includ 的 id
            // The included layout must contain both child ids, or text or image is null.
            TextView text = mContentView.findViewById(id).findViewById(R.id.state_text);
            ImageView image = mContentView.findViewById(id).findViewById(R.id.state_image);
            includeTexts.add(text);
            includeImages.add(image);
        }
        for (ImageView image : includeImages) {    // 设置按钮图片
            // indexOf returns the view's position because each tile view is a distinct object. For
            // example, the image under R.id.load sits at index 6 and gets
            // car_details_overload_one.
            image.setImageResource(gridViewImageNormal[includeImages.indexOf(image)]);
        }
        for (TextView text : includeTexts) {        // 设置按钮文字
            text.setText(tileLabels[includeTexts.indexOf(text)]);
        }
    }

    @Override
    protected void initData() {
        getVehicleDetailService();
    }

    @Override
    protected void initEvent() {

    }
    /**
     * Null until the first response with a body arrives. Shared between the request callback and
     * the destination click listener.
     */
    private VehicleQueryDetailModel vehicleQueryDetailModel;
    void getVehicleDetailService() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // The device number goes into the PhoneNum field of the request body.
        Q_Vehicle q_vehicle = new Q_Vehicle(vehicleNo, mDeviceNum);
        final Call<VehicleQueryDetailModel> call = httpInterface.getVehicleDetailService(q_vehicle);
        call.enqueue(new Callback<VehicleQueryDetailModel>() {
            @Override
            public void onResponse(Call<VehicleQueryDetailModel> call, Response<VehicleQueryDetailModel> response) {
                if (response.body() != null) {
                    // Stored in the field before realTimeData runs, because realTimeData reads the
                    // field rather than taking a parameter.
                    vehicleQueryDetailModel = response.body();
                    if(vehicleQueryDetailModel != null){
                        realTimeData();
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleQueryDetailModel> call, Throwable t) {
                // On failure only the toast is shown; the views keep their layout defaults and the
                // stored model is left as it was.
                ToastUitl.showShort("未查询到数据，请稍后重试");
            }
        });
    }
    private void realTimeData() {
        // A response without a return value changes no view.
        if(vehicleQueryDetailModel.getReturnValue() != null){

            VehicleQueryDetailModel.ReturnValueBean bean = vehicleQueryDetailModel.getReturnValue();
            if(bean != null){

                String strVehicleStatus = bean.getStrVehicleStatus();
                xihuo.setText(bean.getStrVehicleStatus());
                // The three running-state strings turn both indicators on, and the interruption
                // string turns both off. The location-failure string turns the GPS icon off and
                // sets the mobile icon to its i_mobile_open image. Any other status leaves both
                // backgrounds as they were.
                if("行驶".equals(strVehicleStatus) || "停车".equals(strVehicleStatus) || "熄火".equals(strVehicleStatus)){
                    gps.setBackgroundResource(R.drawable.i_bd_on);
                    xinhao.setBackgroundResource(R.drawable.i_mobile_on);
                }else if("通讯中断".equals(strVehicleStatus)){
                    gps.setBackgroundResource(R.drawable.i_bd_off);
                    xinhao.setBackgroundResource(R.drawable.i_mobile_off);
                }else if("定位失败".equals(strVehicleStatus)){
                    gps.setBackgroundResource(R.drawable.i_bd_off);
                    xinhao.setBackgroundResource(R.drawable.i_mobile_open);
                }
                shijian.setText(bean.getStrGpsTimeInfo());
                sudu.setText(bean.getSpeed()+"km/h");
                destination.setText(bean.getPoiInfo());
                //acc
                if(bean.isACC()){
                    // Tiles 0 to 5 each switch between a _sel and a _nor image according to one
                    // boolean from the bean.
                    includeImages.get(0).setImageResource(R.drawable.car_details_one_sel);
                }else {
                    includeImages.get(0).setImageResource(R.drawable.car_details_one_nor);
                }
                //左转
                if(bean.isLeftTurn()){
                    includeImages.get(1).setImageResource(R.drawable.car_details_two_sel);
                }else {
                    includeImages.get(1).setImageResource(R.drawable.car_details_two_nor);
                }
                //右转
                if(bean.isRightTurn()){
                    includeImages.get(2).setImageResource(R.drawable.car_details_three_sel);
                }else {
                    includeImages.get(2).setImageResource(R.drawable.car_details_three_nor);
                }
                //近光灯
                if(bean.isLowLight()){
                    includeImages.get(3).setImageResource(R.drawable.car_details_four_sel);
                }else {
                    includeImages.get(3).setImageResource(R.drawable.car_details_four_nor);
                }
                //远光灯
                if(bean.isDistanceLight()){
                    includeImages.get(4).setImageResource(R.drawable.car_details_five_sel);
                }else {
                    includeImages.get(4).setImageResource(R.drawable.car_details_five_nor);
                }
                //刹车
                if(bean.isBreaking()){
                    includeImages.get(5).setImageResource(R.drawable.car_details_six_sel);
                }else {
                    includeImages.get(5).setImageResource(R.drawable.car_details_six_nor);
                }
                // Speed state 0 and 1 pick the speeding tile's image; any other value leaves its
                // current image.
                switch (bean.getSpeedState()){
                    case 0:
                        includeImages.get(7).setImageResource(R.drawable.car_details_speeding_one);
                        break;
                    case 1:
                        includeImages.get(7).setImageResource(R.drawable.car_details_speeding_four);
                        break;
                }
                // Load state 0 to 3 sets both the load tile image and the zaizhong text colour,
                // with 0 and 2 sharing one colour. Other values leave the image and colour
                // unchanged, while the text below is set in every case.
                switch (bean.getLoadState()){
                    case 0:
                        zaizhong.setTextColor(Color.parseColor("#f4511e"));
                        includeImages.get(6).setImageResource(R.drawable.car_details_overload_one);
                        break;
                    case 1:
                        includeImages.get(6).setImageResource(R.drawable.car_details_overload_two);
                        zaizhong.setTextColor(Color.parseColor("#72d572"));
                        break;
                    case 2:
                        includeImages.get(6).setImageResource(R.drawable.car_details_overload_four);
                        zaizhong.setTextColor(Color.parseColor("#f4511e"));
                        break;
                    case 3:
                        includeImages.get(6).setImageResource(R.drawable.car_details_overload_three);
                        zaizhong.setTextColor(Color.parseColor("#fdd835"));
                        break;
                }
                zaizhong.setText(bean.getLoadStatus());
                // Oil line state 0 shows the _nor image and 1 the _sel image; any other value
                // keeps the current image.
                switch (bean.getOilLineState()){
                    case 0:
                        includeImages.get(8).setImageResource(R.drawable.car_details_seven_nor);
                        break;
                    case 1:
                        includeImages.get(8).setImageResource(R.drawable.car_details_seven_sel);
                        break;
                }
                // Door states 1 to 3 each pick a seal image. State 0 or any other value keeps the
                // tile's current image, which at first is car_details_notsealed_one from
                // initIncludeView, the same image case 3 sets.
                switch (bean.getFrontDoorState()){
                    case 1:
                        includeImages.get(9).setImageResource(R.drawable.car_details_notsealed_three);

                        break;
                    case 2:
                        includeImages.get(9).setImageResource(R.drawable.car_details_notsealed_two);
                        break;
                    case 3:
                        includeImages.get(9).setImageResource(R.drawable.car_details_notsealed_one);
                        break;
                }

            }else {
                xihuo.setText("未获取数据");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Request body for getVehicleDetailService; it holds the vehicle number and the device number
     * under the field names VehicleNo and PhoneNum.
     */
    public class Q_Vehicle {
        String VehicleNo;
        String PhoneNum;

        public Q_Vehicle(String vehicleNo, String phoneNum) {
            this.VehicleNo = vehicleNo;
            this.PhoneNum = phoneNum;
        }
    }
}
