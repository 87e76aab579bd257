/*
 * Shows vehicles on an AMap map around a centre the user picks by moving the map. Whenever the
 * camera stops, the map centre becomes latLngPoint. A translucent circle of the seek-bar radius is
 * drawn there, and a circle query sends centre and radius to the server. That query only updates
 * the vehicle count texts, and the centre is also reverse-geocoded into the address line.
 * Separately, a Handler reruns a query over a fixed two-corner box every DELYED milliseconds,
 * replacing every car marker with new ones coloured by light state. onCreateView must run initData
 * before initView, and the map view must receive the fragment's lifecycle calls.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.LocationInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleQueryCircleModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_rangevehicleinfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.inputModel.Q_LonAndLatModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.QueryListActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.ScreenCarListActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.DialogVieh;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;

public class QueryCarMapFragment extends BaseFragment implements View.OnClickListener {

    final String TAG = getClass().getName();
    private TextureMapView main_map;
    private VerticalSeekBar verticalSeekBar;
    private TextView input_carnumber;
    private RelativeLayout location;
    private RelativeLayout car_num_layout;
    private RelativeLayout back;
    private TextView my_Address;
    private TextView my_title;
    private TextView vehicle_num;

    private CircleOptions mCircleOptions;
    private Circle rangeMarkerCircle;
    /**
     * Query radius in metres. The circle, the circle request and the count texts all share it, and
     * the seek bar changes it, never below Config.radiusMin.
     */
    private int radius = Config.radius;
    private AMapLocation aMapLocation;
    private AMap aMap;
    /**
     * Current map centre. It starts at the default city point so the seek-bar handler has a centre
     * before any camera change, and is later replaced by each finished camera move or the stored
     * location.
     */
    private LatLng latLngPoint;

    private GeocodeSearch geocoderSearch;

    private LinearLayout info_window;

    private UiSettings uiSettings;
    /**
     * Body of the most recent circle request, rebuilt on every getVehicleInfo call.
     */
    private LocationInfo_HttpRequestEntity locationInfo;
    /**
     * Last non-null circle result. The car-count tap passes it to the list screen, so it stays
     * null until a circle query succeeds.
     */
    private VehicleQueryCircleModel vehicleQueryCircleModel;
    /**
     * Every car marker currently on the map, kept so the next box refresh can remove them all
     * before adding new ones.
     */
    private List<Marker> carMarkerList = new ArrayList<>();
    private DialogVieh dv = null;
    //车辆列表 请求码
    private int QUARYCARLIST = 0;
    /**
     * Corners of the box sent by the periodic query. They are set once in initData and never moved
     * with the camera.
     */
    Q_LonAndLatModel.PointModel LeftTop;
    Q_LonAndLatModel.PointModel RightLower;
    Vehicle_rangevehicleinfoModel vehicle_rangevehicleinfoModel;
    /**
     * The most recent box request, kept only so onDestroy can cancel it.
     */
    Call<Vehicle_rangevehicleinfoModel> rangeCall;

    /**
     * Read from the arguments in initData and used in initView, which is why initData runs first.
     */
    boolean isback;
    /**
     * Polling interval in milliseconds, used both for the first delay and for every repeat.
     */
    long DELYED = 10000;
    /**
     * Cleared in onDestroy so a run already in progress does not post itself again.
     */
    boolean isPostRunning = true;
    /**
     * Used only to schedule the runnable. The callback handles no messages, and the Handler binds
     * to the looper of the thread that builds the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    //定时刷新区域内的车辆
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Sends the box query, then reposts itself while polling is on. Ten-second spacing
            // means the first run comes 10000 ms after initData, the next 10000 ms after that, and
            // so on.
            getRangeVehicleInfo(LeftTop, RightLower);
            if (isPostRunning) {
                handler.postDelayed(runnable, DELYED);
            }
        }
    };

    /**
     * The flag travels in the arguments Bundle under "isBack", so it is still there when the
     * system recreates the fragment.
     */
    public static QueryCarMapFragment getInstance(boolean isBack) {
        QueryCarMapFragment queryCarMapFragment = new QueryCarMapFragment();
        Bundle args = new Bundle();
        args.putBoolean("isBack", isBack);
        queryCarMapFragment.setArguments(args);
        return queryCarMapFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Needs rootView from onCreateView. The map must exist before initAMapLocation registers its
     * listeners.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        main_map = rootView.findViewById(R.id.main_map);
        // The TextureMapView gets the saved state in onCreate before its map is fetched. The later
        // lifecycle methods forward the matching calls.
        main_map.onCreate(savedInstanceState);
        aMap = main_map.getMap();

        verticalSeekBar = rootView.findViewById(R.id.verticalSeekbar);
        // The bar runs from 0 to Config.radiusMax and opens at the current radius. Values below
        // the minimum are clamped in the listener.
        verticalSeekBar.setMax(Config.radiusMax);
        verticalSeekBar.setProgress(radius);
        input_carnumber = rootView.findViewById(R.id.input_carnumber);
        location = rootView.findViewById(R.id.location);
        vehicle_num = rootView.findViewById(R.id.vehicle_num);
        my_Address = rootView.findViewById(R.id.my_address);
        my_title = rootView.findViewById(R.id.my_title);
        info_window = rootView.findViewById(R.id.info_window);
        back = rootView.findViewById(R.id.back);
        // The back button shows only where the host asks for one (isBack true). INVISIBLE keeps its
        // space in the layout.
        if (isback) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.INVISIBLE);
        }
        car_num_layout = rootView.findViewById(R.id.car_num_layout);
        setOnClickListeners(input_carnumber, location, car_num_layout, back);

        initAMapLocation();

        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Radius tracks the thumb while dragging, but values under the minimum are raised.
                // A progress of 0 gives radius = Config.radiusMin.
                if (progress < Config.radiusMin) {
                    radius = Config.radiusMin;
                } else {
                    radius = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The circle and the count query are refreshed only on release, not on every drag
                // step, using the centre from the last camera stop.
                showRangeMarker(latLngPoint.latitude, latLngPoint.longitude);
                getVehicleInfo(latLngPoint.latitude, latLngPoint.longitude);
            }
        });


    }

    /**
     * 给多个View注册监听事件
     *
     * @param views 需要注册监听的View
     */
    void setOnClickListeners(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Sets the map controls, then hooks camera, click, marker and load events, and finally creates
     * the geocoder that the camera handler uses.
     */
    private void initAMapLocation() {
        uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);//设置logo位置
        uiSettings.setZoomControlsEnabled(false);//缩放按钮
        uiSettings.setScaleControlsEnabled(true);//比例尺

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only a finished camera move redraws the circle, requeries the count and
                // reverse-geocodes. Intermediate camera changes are ignored.
                latLngPoint = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);

                showRangeMarker(latLngPoint.latitude, latLngPoint.longitude);
                getVehicleInfo(latLngPoint.latitude, latLngPoint.longitude);

                LatLonPoint latlonPoint = new LatLonPoint(latLngPoint.latitude, latLngPoint.longitude);
                // Reverse geocoding of the new centre is asynchronous, and geoCodeListener writes
                // the result into the address line. The 200 is the search radius and "autonavi"
                // names the coordinate system of the point.
                geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(latlonPoint, 200, "autonavi"));
            }
        });


        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map toggles the info panel: visible becomes INVISIBLE and
                // anything else becomes VISIBLE.
                if (info_window.getVisibility() == View.VISIBLE) {
                    info_window.setVisibility(View.INVISIBLE);
                } else {
                    info_window.setVisibility(View.VISIBLE);
                }
            }
        });
        // Taps on markers go to mAMapMarkerListener, which opens the vehicle dialog.
        aMap.setOnMarkerClickListener(mAMapMarkerListener);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Once the map has loaded, it centres on the location stored by the application. A
                // missing location, or one at exactly (0, 0), falls back to the default city at
                // the default zoom.
                aMapLocation = MyApplication.getApp().getAppDBLocation();
                if (aMapLocation != null) {
                    if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                    } else {
                        latLngPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), Config.DEF_ZoomLevel));
                        // Only a real stored location also moves latLngPoint and sends a circle
                        // query right away. The fallback leaves latLngPoint as initData set it.
                        getVehicleInfo(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                } else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                }
            }
        });
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(geoCodeListener);
    }

    @Override
    protected void initData() {
        // Missing arguments leave isback false, and so do arguments without the key, through the
        // default given here.
        if (getArguments() != null) {
            isback = getArguments().getBoolean("isBack", false);
        }
        // Default centre, so onStopTrackingTouch always has a point even if no camera move has
        // finished yet.
        latLngPoint = new LatLng(Config.WuHanLocation.Lat, Config.WuHanLocation.Lon);


        LeftTop = new Q_LonAndLatModel.PointModel("103.79882813", "36.03133178");
        RightLower = new Q_LonAndLatModel.PointModel("119.28955078", "26.09625491");
        // Starts polling. The first box query comes after one interval, not at once.
        handler.postDelayed(runnable, DELYED);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Creates the circle on first use and afterwards only moves and resizes it, so the map holds
     * at most one range circle. zIndex 9 keeps it under the car markers at 12.
     */
    private void showRangeMarker(double latitude, double longitude) {
        if (rangeMarkerCircle == null) {
            mCircleOptions = new CircleOptions().center(new LatLng(latitude, longitude))
                    .fillColor(getResources().getColor(R.color.range_marker_c))
                    .strokeColor(getResources().getColor(R.color.transparent))
                    .visible(true).zIndex(9)
                    .radius(radius);

            rangeMarkerCircle = aMap.addCircle(mCircleOptions);
        } else {
            rangeMarkerCircle.setCenter(new LatLng(latitude, longitude));
            rangeMarkerCircle.setRadius(radius);
        }
    }

    /**
     * Sends centre and radius to the circle endpoint and updates only the count texts from the
     * reply. A fresh Retrofit service is built on each call.
     */
    void getVehicleInfo(double Latitude, double Longitude) {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);

        locationInfo = new LocationInfo_HttpRequestEntity(Latitude, Longitude, radius);
        Call<VehicleQueryCircleModel> call = httpInterface.getVehicleInfoService(locationInfo);
        call.enqueue(new Callback<VehicleQueryCircleModel>() {
            @Override
            public void onResponse(Call<VehicleQueryCircleModel> call, Response<VehicleQueryCircleModel> response) {
                // Retrofit gives a null body for unsuccessful HTTP replies, and those leave the
                // previous texts and model unchanged. Only transport failures reach onFailure and
                // show the toast.
                if (response.body() != null) {
                    vehicleQueryCircleModel = response.body();
                    showMarksInMap(vehicleQueryCircleModel);
                }
            }

            @Override
            public void onFailure(Call<VehicleQueryCircleModel> call, Throwable t) {
                ToastUitl.showShort("获取数据失败");
            }
        });
    }

    /**
     * Queries every vehicle inside the box given by the two corners and redraws the car markers.
     * The parameters shadow the fields of the same names.
     */
    void getRangeVehicleInfo(Q_LonAndLatModel.PointModel LeftTop, Q_LonAndLatModel.PointModel RightLower) {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Q_LonAndLatModel q_LonAndLatModel = new Q_LonAndLatModel(LeftTop, RightLower);
        Call<Vehicle_rangevehicleinfoModel> call = httpInterface.getVehicle_rangevehicleinfoService(q_LonAndLatModel);
        // Only the latest call is remembered, and a new poll overwrites the reference to the
        // previous one.
        rangeCall = call;
        call.enqueue(new Callback<Vehicle_rangevehicleinfoModel>() {
            @Override
            public void onResponse(Call<Vehicle_rangevehicleinfoModel> call, Response<Vehicle_rangevehicleinfoModel> response) {
                // Markers are cleared before the body is checked, so a reply with a null body
                // leaves the map without car markers until the next poll.
                removeMarksfromMap();
                if (response.body() != null) {
                    vehicle_rangevehicleinfoModel = response.body();
                    showCarMarksInMap(vehicle_rangevehicleinfoModel);
                }

            }

            @Override
            public void onFailure(Call<Vehicle_rangevehicleinfoModel> call, Throwable t) {
                // A failed request leaves the previous markers in place and only reports the
                // failure in the title.
                my_title.setText("获取数据失败");
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same Bundle it later reads in onCreate.
        main_map.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location:
                // aMapLocation is set only when the map finishes loading, so before that this
                // button does nothing. changeLatLng recentres without changing the zoom.
                if (aMapLocation != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                }
                break;
            case R.id.back:

                getMyActivity().finish();

                break;
            case R.id.input_carnumber:
                // The chosen vehicle comes back in onActivityResult under this request code.
                startActivityForResult(new Intent(getActivity(), QueryListActivity.class), QUARYCARLIST);
                break;
            case R.id.car_num_layout:
                // The count text is "0" when the last circle query found nothing, and then there
                // is no list to open. Any other count opens the list from the stored model, if one
                // exists.
                if ("0".equals(vehicle_num.getText().toString())) {

                } else {

                    if (vehicleQueryCircleModel != null) {
                        Intent intent = new Intent(getActivity(), ScreenCarListActivity.class);
                        intent.putExtra("VEHICELIST", vehicleQueryCircleModel);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_query_car_map, container, false);
        // initData must come first: it sets isback and the default latLngPoint that initView
        // relies on.
        initData();
        initView(rootView, savedInstanceState);
        initEvent();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map view pauses and resumes its rendering with the fragment.
        main_map.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        main_map.onPause();

    }

    @Override
    public void onDestroy() {
        // Tears down the map, drops the circle reference so a new circle would be created, and
        // stops polling.
        main_map.onDestroy();
        if (rangeMarkerCircle != null) {
            rangeMarkerCircle.remove();
            rangeMarkerCircle = null;
        }
        // Both steps are needed. The flag stops a run already executing from reposting, and
        // removeCallbacks drops the one still waiting.
        isPostRunning = false;
        handler.removeCallbacks(runnable);
        // A box query still in flight is cancelled, so no markers reach the destroyed map.
        if (rangeCall != null) rangeCall.cancel();

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "onDetach");
    }

    /**
     * Adds one flat, centre-anchored marker per vehicle with an icon picked by its light text
     * (green, red, yellow or gray). Any other light value leaves the icon unset.
     */
    private void showCarMarksInMap(Vehicle_rangevehicleinfoModel vehicle_rangevehicleinfoModel) {
        List<Vehicle_rangevehicleinfoModel.ReturnValueBean> returnValueList = vehicle_rangevehicleinfoModel.getReturnValue();
        if (returnValueList != null && returnValueList.size() > 0) {
            for (Vehicle_rangevehicleinfoModel.ReturnValueBean returnValue : returnValueList) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.setFlat(true);
                markerOptions.anchor(0.5f, 0.5f);
                if ("绿灯".equals(returnValue.getLight())) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_green));
                }
                if ("红灯".equals(returnValue.getLight())) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_red));
                }
                if ("黄灯".equals(returnValue.getLight())) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_yellow));
                }
                if ("熄灯".equals(returnValue.getLight())) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_gray));
                }
                markerOptions.position(new LatLng(returnValue.getLat(), returnValue.getLon()));
                markerOptions.perspective(true);
                markerOptions.zIndex(12.0f);
                Marker cMarker = aMap.addMarker(markerOptions);
                // The vehicle record rides on the marker so the click listener can read it back
                // without a lookup.
                cMarker.setObject(returnValue);
                cMarker.setToTop();

                // Recorded so removeMarksfromMap can remove it on the next refresh.
                carMarkerList.add(cMarker);
            }
            Log.e("", "showMarkInMap");
        } else {
            // An empty or null list adds no markers and writes the zero-vehicles title with the
            // current circle radius.
            my_title.setText("附近" + radius + "米内有0辆车");
        }
    }

    /**
     * Writes the vehicle count into the title and the badge. With a radius of 500 and 3 vehicles
     * the title reads "附近500米内有3辆车" and the badge "3". A null list writes "0", which the car-count
     * tap checks.
     */
    private void showMarksInMap(VehicleQueryCircleModel vehicleQueryCircleModel) {
        List<VehicleQueryCircleModel.ReturnValueBean> returnValueList = vehicleQueryCircleModel.getReturnValue();
        if (returnValueList != null) {
            my_title.setText("附近" + radius + "米内有" + returnValueList.size() + "辆车");
            vehicle_num.setText(returnValueList.size() + "");
        } else {
            vehicle_num.setText("0");
            my_title.setText("附近" + radius + "米内有0辆车");
        }
    }


    private AMap.OnMarkerClickListener mAMapMarkerListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker mk) {
            // Every marker with an object comes from showCarMarksInMap, so the cast holds for
            // them.
            final Vehicle_rangevehicleinfoModel.ReturnValueBean bean = (Vehicle_rangevehicleinfoModel.ReturnValueBean) (mk.getObject());
            dv = new DialogVieh(getActivity(),
                    new DialogVieh.CommonDialogListener() {
                        @Override
                        public void onOK() {
                            Intent intent = new Intent(getActivity(), VehicleDetailActivity.class);
                            intent.putExtra("VEHICENUM", bean.getVehicleNo());
                            intent.putExtra("DEVICENUM", bean.getPhoneNum());
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, StringUtils.getVauleString(bean.getVehicleNo(), "未知车牌号"), "", "公司名:" +
                    StringUtils.getVauleString(bean.getDepartmentName(), "未知"), "",
                    "", "", "");
            // The dialog cannot be dismissed by Back or an outside tap, only through its own OK
            // and Cancel. OK opens the detail screen with the plate and device number.
            dv.setCancelable(false);
            dv.show();

            // Returning true tells AMap the click is handled, so its default marker behaviour does
            // not run.
            return true;
        }
    };
    public GeocodeSearch.OnGeocodeSearchListener geoCodeListener = new GeocodeSearch.OnGeocodeSearchListener() {

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // 1000 is the AMap search success code. Any other code, or a success with no address,
            // shows the not-found text.
            if (rCode == 1000) {
                if (result != null && result.getRegeocodeAddress() != null) {
                    my_Address.setText("" + result.getRegeocodeAddress().getFormatAddress());
                } else {
                    my_Address.setText("未找到位置信息...");
                }
            } else {
                my_Address.setText("未找到位置信息...");
            }

        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {
            my_Address.setText("失败...");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only a successful return from the vehicle search recentres the map, keeping the
                // zoom. The move then drives the usual camera-finish refresh.
                if (requestCode == QUARYCARLIST && resultCode == Activity.RESULT_OK) {
                    // The picked vehicle's location arrives as a serialized LocationInfo under the
                    // key "111", with its longitude read through getLot.
                    LocationInfo locationInfo = (LocationInfo) data.getSerializableExtra("111");
                    double lat = locationInfo.getLat();
                    double lon = locationInfo.getLot();
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));

                }

                break;
        }
    }

    /**
     * 清空地图上所有已经标注的marker
     * 移除carMarkerList中的marker对象
     */
    private void removeMarksfromMap() {
        // Each marker is removed from the map and destroyed, then the list is emptied so it holds
        // only markers still shown.
        for (Marker cMarker : carMarkerList) {
            cMarker.remove();
            cMarker.destroy();
        }
        carMarkerList.clear();
        carMarkerList.removeAll(carMarkerList);
    }

    /**
     * Request body for the circle query. Its public fields carry the centre and radius passed to
     * getVehicleInfo.
     */
    public static class LocationInfo_HttpRequestEntity {
        public LocationInfo_HttpRequestEntity(double lat, double lon, int radius) {
            this.Lon = lon;
            this.Lat = lat;
            this.Radius = radius;
        }

        public double Lon;
        public double Lat;
        public int Radius;
    }

}
