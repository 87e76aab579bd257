/*
 * Lets the user place a circular fence on an AMap map and save it as a new fence or as an edit of
 * an existing one. Each time the camera settles, its target becomes the fence centre: the
 * translucent circle is redrawn there, a server request counts the vehicles within the current
 * radius, and a reverse geocode fills the address line. The vertical seek bar sets the radius,
 * while vehicle markers for a fixed bounding box are fetched once at startup. When the intent
 * carries extras, the fence named by fenceId is loaded first, and the first camera settle after
 * that restores its centre and radius. The bottom sheet collects the name and three alarm
 * switches, then builds a centre point and an edge point and sends either the add request or the
 * edit request.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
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
import com.jaydenxiao.common.commonutils.MathUtils;
import com.jaydenxiao.common.commonutils.PreferenceUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.SetRegIdInfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.models.electronFence.QueryEditElectronFenceModel;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RoleMapPoiSearchActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleQueryCircleModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_rangevehicleinfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.inputModel.Q_LonAndLatModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.DialogVieh;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.hint.SubmitSuccessHint;

/**
 * One screen serves both creation and editing; the presence of intent extras and a non-null
 * fenceName pick the mode at different points.
 */
public class AddElectronFenceActivity extends BaseActivity implements View.OnClickListener {

    private MapView mMapView;
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Centre of the fence loaded for editing, taken from mapCenter index 0.
     */
    private double latCenter, lonCenter;
    /**
     * Edge point of the fence loaded for editing, taken from mapCenter index 1; its distance from
     * the centre gives back the saved radius.
     */
    private double latCircle, lonCircle;
    private CircleOptions mCircleOptions;
    private Circle rangeMarkerCircle;

    /**
     * Fence radius in metres, shared by the seek bar, the drawn circle, the vehicle-count request
     * and the edge point computed on save.
     */
    private int radius = Config.radius;

    private ImageView add_electron_fence_title_back_iv;
    private TextView search_address, title_center_text;
    private TextView my_title, my_address;
    private LinearLayout info_window;
    private Bundle extras;

    private BottomView mBottomView;
    private LinearLayout layout_bottom_view_up;//底部view柱
    private VerticalSeekBar verticalSeekBar;
    /**
     * Request code for the address search screen; onActivityResult accepts a result only when both
     * this code and result code 5 match.
     */
    private int CODE = 1;
    private ImageView location;
    private AMapLocation aMapLocation;
    private SetRegIdInfoModel settingObject;

    /**
     * Current fence centre. It is set from the camera target on every settle, from the local fix
     * on first load, or from the loaded fence, and it is what gets saved.
     */
    private LatLng latLngPoint;
    /**
     * Reverse-geocoded address with the province and city prefix stripped, or the loaded fence
     * name in edit mode; it forms the middle part of the default fence name.
     */
    private String simplifyName;
    private GeocodeSearch geocoderSearch;
    private String fenceName;
    private String strBeginTime;
    private String strEndTime;
    /**
     * Fixed corners of the box whose vehicles are shown as markers; the box is requested once in
     * initData and does not follow the camera.
     */
    private Q_LonAndLatModel.PointModel leftTop, rightLower;
    /**
     * Request payload pieces, created once in initData and refilled on every save, so repeated
     * saves reuse the same map objects.
     */
    private List<HashMap> alertTypeList;
    private HashMap<String, Object> enterFenceMap;
    private HashMap<String, Object> outFenceMap;
    private HashMap<String, Object> speedMap;
    private HashMap<String, Object> mapCenterMap;
    private HashMap<String, Object> mapEdgeMap;
    private LatLng latLngCenter;
    /**
     * Point list from the loaded fence: index 0 is the centre and index 1 is the edge. It stays
     * null until the edit query returns, which keeps the restore branch from running early.
     */
    private List<QueryEditElectronFenceModel.ReturnValueBean.MapCenterBean> mapCenter;
    private List<QueryEditElectronFenceModel.ReturnValueBean.FenceAlarmInfoBean> fenceAlarmInfo;
    /**
     * Stays 0 when the extras carry no "fenceId", because Bundle.getInt returns 0 for a missing
     * key.
     */
    private int fenceId;
    /**
     * One-shot flag, so the loaded fence is restored only on the first camera settle after its
     * data arrives; later settles follow the camera.
     */
    private Boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById, and MapView.onCreate must receive the saved
        // state before getMap is used in initAMapLocation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_electron_fence);
        mMapView = findViewById(R.id.add_electron_map);
        mMapView.onCreate(savedInstanceState);
        // Order matters: initData writes to title_center_text found in initView, and
        // initAMapLocation reads the extras and aMapLocation that initData sets.
        initView();
        initData();
        initEvent();
        initAMapLocation();
    }

    @Override
    protected void initView() {
        add_electron_fence_title_back_iv = findViewById(R.id.add_electron_fence_title_back_iv);
        title_center_text = findViewById(R.id.title_center_text);

        search_address = findViewById(R.id.search_address);
        info_window = findViewById(R.id.info_window);
        my_title = findViewById(R.id.my_title);
        my_address = findViewById(R.id.my_address);
        location = findViewById(R.id.location);
        layout_bottom_view_up = findViewById(R.id.layout_bottom_view_up);

        // 拖动条
        verticalSeekBar = findViewById(R.id.verticalSeekbar);
        // The bar's range runs from 0 to Config.radiusMax and starts at the default radius; values
        // below radiusMin are raised in the listener below.
        verticalSeekBar.setMax(Config.radiusMax);
        verticalSeekBar.setProgress(radius);
        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps small values. For example, if radiusMin were 100 and the user dragged to
                // 30, radius becomes 100 while the bar still shows 30.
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
                // The circle is redrawn and the vehicle count requested only when the finger
                // lifts, so dragging does not send one request per step.
                showRangeMarker(latLngPoint.latitude, latLngPoint.longitude, radius);
                getVehicleInfo(latLngPoint.latitude, latLngPoint.longitude);
            }
        });
    }

    @Override
    protected void initData() {
        // Any extras bundle switches the screen into edit mode, both here and in the map-loaded
        // and camera callbacks.
        extras = getIntent().getExtras();
        if (extras != null) {
            fenceId = extras.getInt("fenceId");
            title_center_text.setText("修改围栏");
            //调用接口，通过fenceId请求数据
            QueryEditFence(fenceId);
        }
        // Cached fix from the application; it can be null, and every use below checks for that.
        aMapLocation = MyApplication.getApp().getAppDBLocation();
        settingObject = PreferenceUtils.getInstance().getSettingObject(Config.USER_INFO, SetRegIdInfoModel.class);
        leftTop = new Q_LonAndLatModel.PointModel("113.819293", "30.993722");
        rightLower = new Q_LonAndLatModel.PointModel("115.077228", "29.926001");
        // Issued once at startup. The resulting markers are cleared and replaced only when this
        // same request returns again.
        getVehicle_rangevehicleinfoService(leftTop, rightLower);

        // Created empty here; the save handler in bottomView fills them on each save.
        alertTypeList = new ArrayList<>();
        enterFenceMap = new HashMap<>();
        outFenceMap = new HashMap<>();
        speedMap = new HashMap<>();
        mapCenterMap = new HashMap<>();
        mapEdgeMap = new HashMap<>();
    }

    private void initEvent() {
        add_electron_fence_title_back_iv.setOnClickListener(this);
        search_address.setOnClickListener(this);
        layout_bottom_view_up.setOnClickListener(this);
        location.setOnClickListener(this);
    }

    private void initAMapLocation() {
        // Fetches the AMap object from the view only once; later calls reuse it.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);//高德地图logo放在右下角
        uiSettings.setZoomControlsEnabled(false);        //去除缩放按钮
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.isCompassEnabled();

        // The camera is positioned only after the map has loaded, and the marker click handler is
        // attached at that point too.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.setOnMarkerClickListener(mAMapMarkerListener);
                if (aMapLocation != null) {
                    // A fix at exactly 0,0 is treated as no fix, and the camera goes to the
                    // default location instead.
                    if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                    } else {
                        //当没有Intent传来的值时，本地定位
                        if (extras == null) {
                            latLngPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), Config.DEF_ZoomLevel));
                            getVehicleInfo(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        }
                    }
                } else {
                        //若本地定位有问题，直接移动到武汉
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                }
            }
        });
        // The settle callback drives the circle, the vehicle count and the address for every
        // camera move, including programmatic moves from search results, the locate button and
        // loaded fences.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Records the new camera target before either branch, so the save handler always
                // uses the last settled position.
                latLngPoint = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                //当不是新建围栏，并有数据的时，地图显示围栏圆
                if (extras != null && fenceId != 0 && isFirst && mapCenter != null) {
                    // Restores the radius as the rounded ground distance from centre to edge. For
                    // example, an edge point 0.005° of longitude east, where one degree spans
                    // 100,000 m, gives 500.
                    radius = Math.round(AMapUtils.calculateLineDistance(new LatLng(latCenter, lonCenter), new LatLng(latCircle, lonCircle)));
                    // Moves the seek bar to match. Its listener then sets radius to the same
                    // value, or to radiusMin if the value is smaller.
                    verticalSeekBar.setProgress(radius);
                    showRangeMarker(latCenter, lonCenter, radius);
                    // Counts vehicles around the stored centre, which equals latCenter and
                    // lonCenter.
                    getVehicleInfo(mapCenter.get(0).getLat(), mapCenter.get(0).getLon());
                    LatLonPoint latlonPoint = new LatLonPoint(latLngPoint.latitude, latLngPoint.longitude);
                    // Reverse geocodes the camera target within 200 m; the result arrives in
                    // onRegeocodeSearched.
                    geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(latlonPoint, 200, GeocodeSearch.AMAP));//逆地址解析结果回到监听器的方法中
                    // Cleared so that later camera moves take the else branch and follow the user.
                    isFirst = false;
                } else {
                    // Normal path: the fence follows the camera target with the current radius.
                    showRangeMarker(latLngPoint.latitude, latLngPoint.longitude, radius);
                    getVehicleInfo(latLngPoint.latitude, latLngPoint.longitude);
                    LatLonPoint latlonPoint = new LatLonPoint(latLngPoint.latitude, latLngPoint.longitude);
                    geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(latlonPoint, 200, GeocodeSearch.AMAP));//逆地址解析结果回到监听器的方法中
                }
            }
        });
        //逆地址解析
        geocoderSearch = new GeocodeSearch(this);
        // The geocoder is created after the camera listener is registered. Both of the camera
        // callback's branches call it, so it has to exist before the first settle.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            //逆地址解析
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only result code 1000 with a non-null address counts as found; anything else
                // shows the not-found text.
                if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
                    // Strips the province and city prefix for the default fence name, but the
                    // address line still shows the full formatted address.
                    simplifyName = result.getRegeocodeAddress().getFormatAddress().replace("湖北省武汉市", "");

                    String addressName = result.getRegeocodeAddress().getFormatAddress();
                    my_address.setText(addressName);
                } else {
                    my_address.setText("未找到位置信息...");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                    // Any forward geocode result shows the failure text; this activity only issues
                    // reverse queries.
                    my_address.setText("失败...");
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping the map toggles the info panel between visible and invisible rather than
                // hiding it for good.
                if (info_window.getVisibility() == View.VISIBLE) {
                    info_window.setVisibility(View.INVISIBLE);
                } else {
                    info_window.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 点击车标Marker，显示车辆信息对话框
     */
    private DialogVieh dv = null;
    private AMap.OnMarkerClickListener mAMapMarkerListener = new AMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker mk) {
            // Markers get their bean in showMarksInMap, so each vehicle marker carries a
            // Vehicle_rangevehicleinfoModel.ReturnValueBean.
            final Vehicle_rangevehicleinfoModel.ReturnValueBean bean = (Vehicle_rangevehicleinfoModel.ReturnValueBean) mk.getObject();
            dv = new DialogVieh(AddElectronFenceActivity.this,
                    new DialogVieh.CommonDialogListener() {
                        @Override
                        public void onOK() {
                            Intent intent = new Intent(AddElectronFenceActivity.this, VehicleDetailActivity.class);
                            // The detail screen receives the plate number under "VEHICENUM" and
                            // the device phone number under "DEVICENUM".
                            intent.putExtra("VEHICENUM", bean.getVehicleNo());
                            intent.putExtra("DEVICENUM", bean.getPhoneNum());
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    },
                    StringUtils.getVauleString(bean.getVehicleNo(), "未知车牌号"),
                    "",
                    "公司名:" + StringUtils.getVauleString(bean.getDepartmentName(), "未知"),
                    "",
                    "",
                    "",
                    "");
            // The dialog closes only through its own buttons, not through back or an outside tap.
            dv.setCancelable(false);
            dv.show();

            // Returning true marks the click as handled by this listener.
            return true;
        }
    };

    //接受从外部数据回传的值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the search screen's result code 5 with data; any other result is ignored.
        if (requestCode == CODE && resultCode == 5 && data != null) {
            // Shows the chosen place as Title(AdName) right away; the reverse geocode that follows
            // the camera move can overwrite it.
            my_address.setText(data.getCharSequenceExtra("Title") + "(" + data.getCharSequenceExtra("AdName") + ")");
            //无本地定位时以武汉为默认值
            double defaultLat = aMapLocation != null ? aMapLocation.getLatitude() : Config.WuHanLocation.latLng.latitude;
            double defaultLon = aMapLocation != null ? aMapLocation.getLongitude() : Config.WuHanLocation.latLng.longitude;
            // changeLatLng keeps the zoom. The resulting settle redraws the circle and requests
            // the count at the new point.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(data.getDoubleExtra("Lat", defaultLat), data.getDoubleExtra("Lon", defaultLon))));
        }
    }

    /**
     * Draws one circle and then reuses it: the first call creates it, and later calls only move it
     * and resize it.
     */
    private void showRangeMarker(double latitude, double longitude, int radius) {
        if (rangeMarkerCircle == null) {
            Log.e("", "showMyMarker");
            mCircleOptions = new CircleOptions()
                    .center(new LatLng(latitude, longitude))
                    .fillColor(getResources().getColor(R.color.range_marker_c)) //填充色
                    .strokeColor(getResources().getColor(R.color.transparent)) //边框色
                    .visible(true)
                    .zIndex(9.f)
                    .radius(radius); //半径
            rangeMarkerCircle = aMap.addCircle(mCircleOptions);
        } else {
            rangeMarkerCircle.setCenter(new LatLng(latitude, longitude));
            rangeMarkerCircle.setRadius(radius);
        }
    }

    /**
     * Vehicle markers owned by this screen, filled by showMarksInMap and emptied by
     * removeMarksfromMap.
     */
    private List<Marker> carMarkerList = new ArrayList<>();
    private LocationInfo_HttpRequestEntity locationInfo;

    /**
     * Updates only the count text in my_title; it draws no markers.
     */
    private void getVehicleInfo(double Latitude, double Longitude) {
        my_title.setText("正在获取车辆数据...");
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // Captures radius at request time. The response text reads the field again when it
        // arrives.
        locationInfo = new LocationInfo_HttpRequestEntity(Latitude, Longitude, radius);
        Call<VehicleQueryCircleModel> call = httpInterface.getVehicleInfoService(locationInfo);
        call.enqueue(new retrofit2.Callback<VehicleQueryCircleModel>() {
            @Override
            public void onResponse(Call<VehicleQueryCircleModel> call, Response<VehicleQueryCircleModel> response) {
                // A null body reports zero vehicles. A body with a null return value leaves the
                // loading text in place.
                if (response.body() != null) {
                    VehicleQueryCircleModel vehicleQueryCircleModel = response.body();
                    if (vehicleQueryCircleModel.getReturnValue() != null) {
                        int size = vehicleQueryCircleModel.getReturnValue().size();
                        // The count is the size of the returned list, shown with the current
                        // radius in metres.
                        my_title.setText("附近" + radius + "米内有" + size + "辆车");
                    }
                } else {
                    my_title.setText("附近" + radius + "米范围内共有0辆车");
                }
            }

            @Override
            public void onFailure(Call<VehicleQueryCircleModel> call, Throwable t) {
                my_title.setText("获取数据失败");
            }

        });
    }

    /**
     * 获取周边车辆位置信息_获取四角点
     */
    private void getVehicle_rangevehicleinfoService(Q_LonAndLatModel.PointModel LeftTop, Q_LonAndLatModel.PointModel RightLower) {
        // Markers are cleared both before sending and again when the response arrives, so markers
        // from an earlier response do not stack with the new ones.
        removeMarksfromMap();
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Q_LonAndLatModel q_LonAndLatModel = new Q_LonAndLatModel(LeftTop, RightLower);
        Call<Vehicle_rangevehicleinfoModel> call = httpInterface.getVehicle_rangevehicleinfoService(q_LonAndLatModel);
        call.enqueue(new retrofit2.Callback<Vehicle_rangevehicleinfoModel>() {
            @Override
            public void onResponse(Call<Vehicle_rangevehicleinfoModel> call, Response<Vehicle_rangevehicleinfoModel> response) {
                removeMarksfromMap();
                if (response.body() != null) {
                    Vehicle_rangevehicleinfoModel vehicle_rangevehicleinfoModel = response.body();
                    showMarksInMap(vehicle_rangevehicleinfoModel);
                }
            }

            @Override
            public void onFailure(Call<Vehicle_rangevehicleinfoModel> call, Throwable t) {
                // A failed request only logs; the markers already cleared stay absent.
                Log.i("RangeVehicle", "请求失败");
            }
        });
    }

    /**
     * Adds one flat marker per vehicle, with its bean attached for the click dialog. An empty or
     * null list adds nothing.
     */
    private void showMarksInMap(Vehicle_rangevehicleinfoModel vehicle_rangevehicleinfoModel) {
        List<Vehicle_rangevehicleinfoModel.ReturnValueBean> returnValueList = vehicle_rangevehicleinfoModel.getReturnValue();
        if (returnValueList != null && returnValueList.size() > 0) {
            for (Vehicle_rangevehicleinfoModel.ReturnValueBean returnValue : returnValueList) {
                //创建MarkerOption Object
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.setFlat(true);//设置Marker平贴地图
                markerOptions.anchor(0.5f, 0.5f);//设置锚点

                // The light value picks the icon. A value other than the four listed leaves the
                // SDK's default marker icon.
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
                markerOptions.perspective(true);//设置marker透视效果
                // zIndex 12 draws vehicles above the fence circle, which uses 9.
                markerOptions.zIndex(12f);
                Marker cMarker = aMap.addMarker(markerOptions);
                // The bean is attached here so mAMapMarkerListener can read the plate and device
                // number on click.
                cMarker.setObject(returnValue);
                carMarkerList.add(cMarker);
            }
            Log.e("", "showMarkInMap");
        }

    }

    /**
     * Removes every tracked marker from the map, releases it, and then empties the list.
     */
    private void removeMarksfromMap() {
        //删除坐标点
        for (Marker cMarker : carMarkerList) {
            cMarker.remove();
            cMarker.destroy();
        }
        carMarkerList.clear();
        carMarkerList.removeAll(carMarkerList);
    }

    /**
     * 根据传来的fenceId，从后台返回详细数据
     */
    private void QueryEditFence(int fenceId) {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Call<QueryEditElectronFenceModel> call = httpInterface.QueryEditFence(fenceId);
        call.enqueue(new retrofit2.Callback<QueryEditElectronFenceModel>() {
            @Override
            public void onResponse(Call<QueryEditElectronFenceModel> call, Response<QueryEditElectronFenceModel> response) {
                if (response.body() != null) {
                    QueryEditElectronFenceModel queryEditElectronFenceModel = response.body();
                    doSuccessAction_QueryEditFence(queryEditElectronFenceModel);
                }
            }

            @Override
            public void onFailure(Call<QueryEditElectronFenceModel> call, Throwable t) {
                Log.i("EditFence", "请求失败");
            }
        });
    }

    /**
     * 获取返回值数据
     */
    private void doSuccessAction_QueryEditFence(QueryEditElectronFenceModel queryEditElectronFenceModel) {
        // Expects mapCenter to hold at least two points, the centre at index 0 and the edge at
        // index 1.
        QueryEditElectronFenceModel.ReturnValueBean returnValue = queryEditElectronFenceModel.getReturnValue();
        if (returnValue != null) {
            mapCenter = returnValue.getMapCenter();
            fenceName = returnValue.getFenceName();
            fenceAlarmInfo = returnValue.getFenceAlarmInfo();
            strBeginTime = returnValue.getStrBeginTime();
            strEndTime = returnValue.getStrEndTime();
            latCenter = mapCenter.get(0).getLat();
            lonCenter = mapCenter.get(0).getLon();
            latCircle = mapCenter.get(1).getLat();
            lonCircle = mapCenter.get(1).getLon();
            my_address.setText(fenceName);
            // Makes the loaded name the middle part of any default name; fenceName being non-null
            // also selects the edit request on save.
            simplifyName = fenceName;
            // Sets the save point to the stored centre even before the camera settles.
            latLngPoint = new LatLng(latCenter, lonCenter);
            //地图移动到围栏中心
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latCenter, lonCenter), Config.DEF_ZoomLevel));
            //在这里获取车辆个数
            getVehicleInfo(latCenter, lonCenter);
        }
    }

    /**
     * 添加电子围栏后台
     */
    private void addFence(String fenceNameStr,
                          HashMap<String, Object> mapCenterMap,
                          HashMap<String, Object> mapEdgeMap,
                          String dateNow,
                          String now,
                          List<HashMap> alertTypeList) {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        HttpRequestEntity_AddFence httpRequestEntity_addFence = new HttpRequestEntity_AddFence(fenceNameStr, mapCenterMap, mapEdgeMap, dateNow, now, alertTypeList);
        Call<BaseModel> call = httpInterface.addFence(httpRequestEntity_addFence);
        call.enqueue(new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // The success screen opens and this activity finishes only when the body reports
                // success; otherwise nothing is shown.
                if (response.body() != null && response.body().isSuccess()) {
                    startActivity(new Intent(AddElectronFenceActivity.this, SubmitSuccessHint.class).putExtra("hintText", "电子围栏创建成功"));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Log.i("AddFence", "请求失败");
                // Network failure shows a toast; the bottom sheet has already been dismissed by
                // then.
                ToastCommonUtil.showCommonToast(AddElectronFenceActivity.this, "网络连接错误，请检查网络!");
            }
        });
    }

    /**
     * 修改电子围栏
     */
    private void editFence(int Id,
                           String fenceNameStr,
                           HashMap<String, Object> mapCenterMap,
                           HashMap<String, Object> mapEdgeMap,
                           String dateNow,
                           String now,
                           List<HashMap> alertTypeList) {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        HttpRequestEntity_EditFence httpRequestEntity_editFence = new HttpRequestEntity_EditFence(Id, fenceNameStr, mapCenterMap, mapEdgeMap, dateNow, now, alertTypeList);
        Call<BaseModel> call = httpInterface.editFence(httpRequestEntity_editFence);
        call.enqueue(new retrofit2.Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // On success the hint screen shows the edit message and this screen closes.
                if (response.body() != null && response.body().isSuccess()) {
                    startActivity(new Intent(AddElectronFenceActivity.this, SubmitSuccessHint.class).putExtra("hintText", "电子围栏修改成功"));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {

                Log.i("EditFence", "请求失败");
                ToastCommonUtil.showCommonToast(AddElectronFenceActivity.this, "网络连接错误，请检查网络!");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks for the four views registered in initEvent.
        switch (view.getId()) {
            case R.id.add_electron_fence_title_back_iv:
                finish();
                break;
            case R.id.layout_bottom_view_up:
                bottomView();
                break;
            case R.id.search_address:
                Intent intent = new Intent(this, RoleMapPoiSearchActivity.class);
                // The chosen place comes back in onActivityResult under CODE.
                startActivityForResult(intent, CODE);
                break;
            case R.id.location:
                // The locate button does nothing without a cached fix; a move triggers the usual
                // settle handling.
                if (aMapLocation != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                }
                break;
        }
    }

    /**
     * Builds a new bottom sheet on every open, so its checkboxes always start from the values
     * below.
     */
    private void bottomView() {
        mBottomView = new BottomView(this,
                R.style.BottomViewTheme_Transparent,
                R.layout.bottom_view_add_electron_fence);
        mBottomView.setAnimation(R.style.BottomToTopAnim);

        mBottomView.showBottomView(true);
        LinearLayout layout_bottom_view_down = mBottomView.getView().findViewById(R.id.layout_bottom_view_down);
        TextView et_fence_name = mBottomView.getView().findViewById(R.id.et_fence_name);
        CheckBox rb_check1 = mBottomView.getView().findViewById(R.id.rb_check1);
        CheckBox rb_check2 = mBottomView.getView().findViewById(R.id.rb_check2);
        CheckBox rb_check3 = mBottomView.getView().findViewById(R.id.rb_check3);
        TextView electron_fence_save = mBottomView.getView().findViewById(R.id.electron_fence_save);

        // The default name "username-address-date" is filled only when there is a local fix and
        // stored user settings; otherwise the name field stays as the layout sets it.
        if (StringUtils.isEmpty(fenceName)) {
            if (aMapLocation != null && settingObject != null) {
                String username = settingObject.getReturnValue().getUsername();
                String dateNow = TimeUtils.getDateNow(false);
                et_fence_name.setText(username + "-" + simplifyName + "-" + dateNow);
            }

        } else {
            //给编辑界面填充已有的值
            et_fence_name.setText(fenceName);
            // Ticks a checkbox only for alarms stored as enabled; ids other than the three listed
            // are ignored.
            for (int i = 0; i < fenceAlarmInfo.size(); i++) {
                int alarmId = fenceAlarmInfo.get(i).getAlarmId();
                boolean isEnable = fenceAlarmInfo.get(i).isIsEnable();
                switch (Integer.toString(alarmId)) {
                    case "502001":
                        if (isEnable)
                            rb_check1.setChecked(true);
                        break;
                    case "502002":
                        if (isEnable)
                            rb_check2.setChecked(true);
                        break;
                    case "502003":
                        if (isEnable)
                            rb_check3.setChecked(true);
                        break;
                }
            }

        }

        layout_bottom_view_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomView.dismissBottomView();//关闭Dialog
            }
        });

        electron_fence_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one alarm type must be ticked; with none ticked, only a toast is shown
                // and nothing is sent.
                if (!rb_check1.isChecked() && !rb_check2.isChecked() && !rb_check3.isChecked()) {
                    ToastCommonUtil.showCommonToast(getBaseContext(), "请选择报警类型");
                } else {
                    String fenceNameStr = et_fence_name.getText().toString();
                    // All three alarm entries are always sent, with IsEnable taken from the
                    // matching checkbox, so unticked alarms are sent as disabled rather than left
                    // out.
                    enterFenceMap.put("AlarmId", "502001");
                    enterFenceMap.put("SpeedLimit", 0);
                    enterFenceMap.put("IsEnable", rb_check1.isChecked());
                    outFenceMap.put("AlarmId", "502002");
                    outFenceMap.put("SpeedLimit", 0);
                    outFenceMap.put("IsEnable", rb_check2.isChecked());
                    speedMap.put("AlarmId", "502003");
                    // Only the third entry carries a speed limit, 60; the other two send 0.
                    speedMap.put("SpeedLimit", 60);
                    speedMap.put("IsEnable", rb_check3.isChecked());
                    // Cleared first because the same list instance is reused, which stops repeated
                    // saves from sending six or more entries.
                    alertTypeList.clear();
                    alertTypeList.add(enterFenceMap);
                    alertTypeList.add(outFenceMap);
                    alertTypeList.add(speedMap);
                    String dateNow = TimeUtils.getDateNow(true);

                    // The centre comes from latLngPoint, the last settled camera target or the
                    // loaded centre.
                    mapCenterMap.put("Lon", latLngPoint.longitude);
                    mapCenterMap.put("Lat", latLngPoint.latitude);
                    //半径（米）换算为经度差（按本纬度一度经度的米数），得到围栏边缘点
                    mapEdgeMap.put("Lon", latLngPoint.longitude + MathUtils.scaleDecimal("" + (double) radius / AMapUtils.calculateLineDistance(latLngPoint, new LatLng(latLngPoint.latitude, latLngPoint.longitude + 1)), 6));
                    mapEdgeMap.put("Lat", latLngPoint.latitude);

                    // A non-null fenceName, set only when an existing fence was loaded, sends an
                    // edit with fenceId; otherwise a new fence is added. The sheet closes before
                    // the response arrives.
                    if (fenceName != null) {
                        editFence(fenceId, fenceNameStr, mapCenterMap, mapEdgeMap, dateNow, dateNow, alertTypeList);
                        mBottomView.dismissBottomView();//关闭Dialog
                    } else {
                        addFence(fenceNameStr, mapCenterMap, mapEdgeMap, dateNow, dateNow, alertTypeList);
                        mBottomView.dismissBottomView();//关闭Dialog
                    }
                }
            }
        });
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // The MapView has to receive each lifecycle call from its activity; these four overrides
        // forward resume, pause, state save and destroy.
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Body of the vehicle-count request. The constructor takes latitude first, although Lon is the
     * first field declared.
     */
    public static class LocationInfo_HttpRequestEntity {
        public double Lon;
        public double Lat;
        public int Radius;

        public LocationInfo_HttpRequestEntity(double Lat, double Lon, int Radius) {
            this.Lon = Lon;
            this.Lat = Lat;
            this.Radius = Radius;
        }
    }

    /**
     * Body of the add-fence request. The maps and list passed in are stored as they are, so the
     * activity's reused instances end up here.
     */
    public static class HttpRequestEntity_AddFence {
        public String FenceName;
        public HashMap MapCenter;
        public HashMap MapEdge;
        public String BeginTime;
        public String EndTime;
        public List<HashMap> FenceAlarmInfo;

        public HttpRequestEntity_AddFence(String fenceName, HashMap mapCenter, HashMap mapEdge, String beginTime, String endTime, List<HashMap> fenceAlarmInfo) {
            FenceName = fenceName;
            MapCenter = mapCenter;
            MapEdge = mapEdge;
            BeginTime = beginTime;
            EndTime = endTime;
            FenceAlarmInfo = fenceAlarmInfo;
        }
    }

    /**
     * Body of the edit-fence request, the same as the add body plus the id of the fence being
     * changed.
     */
    public static class HttpRequestEntity_EditFence {
        public int id;
        public String FenceName;

        public HashMap MapCenter;
        public HashMap MapEdge;

        public String BeginTime;
        public String EndTime;

        public List<HashMap> FenceAlarmInfo;

        public HttpRequestEntity_EditFence(int id, String fenceName, HashMap mapCenter, HashMap mapEdge, String beginTime, String endTime, List<HashMap> fenceAlarmInfo) {
            this.id = id;
            FenceName = fenceName;

            MapCenter = mapCenter;
            MapEdge = mapEdge;

            BeginTime = beginTime;
            EndTime = endTime;
            FenceAlarmInfo = fenceAlarmInfo;
        }
    }
}
