/*
 * Shows a map of electronic fences and vehicles, and lets the user switch each fence's shapes on
 * or off or open a fence for editing. onCreateView runs initView, initAMapLocation, initData and
 * initEvent in that order; initEvent needs the map object that initAMapLocation fetches. initData
 * sends two asynchronous requests over one fixed bounding box: fence results are drawn as circles
 * or polygons with a pin each, and vehicle results as colored car markers. Fence shapes, pins and
 * switch states are kept in maps and a list keyed by the fence's index in the returned list, and
 * the bottom sheet's row position uses that same index.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.rey.material.widget.Switch;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.electronFence.QueryElectronFenceModel;
import melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.activity.AddElectronFenceActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RoleMapPoiSearchActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_rangevehicleinfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.inputModel.Q_LonAndLatModel;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

/**
 * Fences are drawn from the query response, and vehicle markers from the range-vehicle response.
 * Both info-window callbacks return null, so this class supplies no custom info-window view.
 */
public class ElectronFenceFragment extends BaseFragment implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    private TextureMapView mMapView;
    private ImageView electron_fence_title_back_iv;
    private ImageView electron_fence_title_add;
    private LinearLayout layout_bottom_view_up;
    private TextView search_address;
    //高德地图
    private UiSettings uiSettings;
    private AMapLocation aMapLocation;
    private AMap aMap;
    /**
     * Request code for the address search screen; onActivityResult handles the matching case 1.
     */
    private int CODE = 1;
    /**
     * latLngPoint follows the map center after each camera move. latLngCenter carries a circle
     * fence's first point over to the next loop pass, which uses it with latLngCircle to size the
     * circle.
     */
    private LatLng latLngPoint, latLngCenter, latLngCircle;
    private GeocodeSearch geocoderSearch;
    private Circle circle;
    private Polygon polygon;
    private Marker markerFence;
    /**
     * Keyed by fence index; an index with no circle or polygon has no entry, and the switch
     * handler checks for that null.
     */
    private HashMap<Integer, Circle> circleMap;
    private HashMap<Integer, Polygon> polygonMap;
    /**
     * The bounding box as "Lat"/"Lon" maps, used as the fence query's request body.
     */
    private HashMap<String, Object> leftTopMap;
    private HashMap<String, Object> rightLowerMap;
    private HashMap<Integer, Marker> markerMap;

    /**
     * The same bounding box as string coordinate pairs, used by the vehicle range request.
     */
    private Q_LonAndLatModel.PointModel leftTop;
    private Q_LonAndLatModel.PointModel rightLower;

    private BottomView mBottomView;
    /**
     * Holds the instance most recently created by getInstance; onDestroy clears it when that
     * instance is destroyed.
     */
    private static ElectronFenceFragment mElectronFenceFragment;
    /**
     * Stays null until the fence query succeeds; the bottom sheet adapter and its item clicks
     * check for that.
     */
    private List<QueryElectronFenceModel.ReturnValueBean> queryElectronFenceModelReturnValue;
    /**
     * Rebuilt on each fence response with one true entry per fence; the bottom-sheet switches read
     * and write it by row position.
     */
    private List<Boolean> checkedList;//请求到的圈栏数目list

    /**
     * Every call creates a new fragment. The isBack argument is read in initData to show or hide
     * the back button.
     */
    public static ElectronFenceFragment getInstance(boolean isBack) {
        mElectronFenceFragment = new ElectronFenceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBack", isBack);
        mElectronFenceFragment.setArguments(bundle);
        return mElectronFenceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_electron_fence_view, null, false);
        initView(view, savedInstanceState);
        initAMapLocation();
        initData();
        initEvent();
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        electron_fence_title_back_iv = view.findViewById(R.id.electron_fence_title_back_iv);
        electron_fence_title_add = view.findViewById(R.id.electron_fence_title_add);
        search_address = view.findViewById(R.id.search_address);
        layout_bottom_view_up = view.findViewById(R.id.layout_bottom_view_up);
        mMapView = view.findViewById(R.id.map);
        // The map view needs the saved state before getMap is called in initAMapLocation, and the
        // lifecycle methods at the end of the class forward resume, pause, save and destroy to it
        // in the same way.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The application's cached location. If it is absent, aMapLocation stays null and the
        // map-loaded callback centers on the default location instead.
        if (MyApplication.getApp().getAppDBLocation() != null) {
            aMapLocation = MyApplication.getApp().getAppDBLocation();
        }

        // With no arguments the back button keeps the visibility set in the layout; a missing
        // isBack key counts as true.
        if (getArguments() != null) {
            boolean isBack = getArguments().getBoolean("isBack", true);
            if (isBack) {
                electron_fence_title_back_iv.setVisibility(View.VISIBLE);
            } else {
                electron_fence_title_back_iv.setVisibility(View.GONE);
            }
        }

        // A fixed box. leftTop has the larger latitude and smaller longitude, rightLower the
        // smaller latitude and larger longitude, and the same numbers are repeated below in map
        // form.
        leftTop = new Q_LonAndLatModel.PointModel("113.819293", "30.993722");
        rightLower = new Q_LonAndLatModel.PointModel("115.077228", "29.926001");
        circleMap = new HashMap<>();
        polygonMap = new HashMap<>();
        markerMap = new HashMap<>();

        leftTopMap = new HashMap<>();
        rightLowerMap = new HashMap<>();

        leftTopMap.put("Lat", 30.993722);
        leftTopMap.put("Lon", 113.819293);
        rightLowerMap.put("Lat", 29.926001);
        rightLowerMap.put("Lon", 115.077228);
        // Both requests run asynchronously, and their responses can arrive in either order. Each
        // one draws only its own markers, so neither depends on the other.
        queryFence(leftTopMap, rightLowerMap);

        //获取车辆定位数据（自传数据）
        getVehicle_rangevehicleinfoService(leftTop, rightLower);

    }

    @Override
    protected void initEvent() {
        electron_fence_title_back_iv.setOnClickListener(this);
        electron_fence_title_add.setOnClickListener(this);
        layout_bottom_view_up.setOnClickListener(this);
        search_address.setOnClickListener(this);

        // aMap is only set in initAMapLocation, which onCreateView runs before this method.
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * @params： 初始化高德地图
     * @return： void
     */
    private void initAMapLocation() {
        // getMap is called once; later calls keep the existing map object.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        uiSettings.setZoomControlsEnabled(false);//地图缩放按钮
        uiSettings.setScaleControlsEnabled(true);//比例尺

        //对amap添加移动地图事件监听器
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                latLngPoint = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                LatLonPoint latlonPoint = new LatLonPoint(latLngPoint.latitude, latLngPoint.longitude);
                //组装 逆地理编码查询参数
                geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(latlonPoint, 200, GeocodeSearch.AMAP));
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (aMapLocation != null) {
                    //得到定位信息就显示在地图上
                    aMapLocation.getAddress();

                    // A location of exactly 0,0 is treated as having no fix and falls back to the
                    // default location, the same as a missing location.
                    if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                    } else {
                        latLngPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // newLatLngZoom sets both the position and the zoom level, unlike
                        // changeLatLng in onActivityResult, which keeps the current zoom.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), Config.DEF_ZoomLevel));
                    }
                } else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                }
            }
        });

        // 实例化地理编码类
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(geoCodeListener);
    }

    /**
     * Public field holding the geocode listener, registered on geocoderSearch in initAMapLocation.
     */
    public GeocodeSearch.OnGeocodeSearchListener geoCodeListener = new GeocodeSearch.OnGeocodeSearchListener() {

        /**
         * 逆地理编码回调
         */
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // Only result code 1000 with a non-null address is handled. The formatted address is
            // read into a local variable and nothing else is done with it.
            if (rCode == 1000) {
                if (result != null && result.getRegeocodeAddress() != null) {
                    String addressName = result.getRegeocodeAddress().getFormatAddress(); // 逆转地理编码后的地址
                }
            }
        }

        /**
         * 地理编码回调
         */
        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {

        }
    };

    /**
     * @param latlng 坐标点
     * @params： 往地图上添加marker
     */
    private void addMarkersToMap(LatLng latlng, String fenceName, int position) {
        // One pin per fence at its first point. The snippet carries the fence name to the info
        // window, and the pin is stored by fence index so the bottom-sheet switch can hide it.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_iconpin))
                .position(latlng)
                .snippet(fenceName)
                .draggable(true);
        markerFence = aMap.addMarker(markerOption);
        // A second pin for the same index replaces the first one in the map only.
        markerMap.put(position, markerFence);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null) {
            jumpPoint(marker);
        }
        marker.showInfoWindow();
        return true;
    }

    /**
     * marker点击时跳动一下
     */
    public void jumpPoint(final Marker marker) {
        // The Handler is created on the calling thread, which is the map's click-callback thread,
        // so every frame runs there too.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // The start point is 100 screen pixels above the marker, converted back to a coordinate,
        // so the drop height in pixels is the same at any zoom level.
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Example: at 750 ms the input is 0.5; BounceInterpolator scales it to 0.5613,
                // which falls in its second segment: 8·(0.5613−0.54719)²+0.7 ≈ 0.70. The marker is
                // then about 70% of the way down, roughly 30 px above its resting point.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // About 60 frames per second. The loop stops once the interpolated value
                    // reaches 1, at or just after 1500 ms, leaving the marker at its original
                    // position.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 5 with data moves the camera. A missing extra falls back to the
                // current location's coordinate, or to the default city when there is none.
                // changeLatLng keeps the current zoom.
                if (resultCode == 5 && data != null) {
                    double defaultLat = aMapLocation != null ? aMapLocation.getLatitude() : Config.WuHanLocation.latLng.latitude;
                    double defaultLon = aMapLocation != null ? aMapLocation.getLongitude() : Config.WuHanLocation.latLng.longitude;
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(data.getDoubleExtra("Lat", defaultLat), data.getDoubleExtra("Lon", defaultLon))));
                }
                break;
        }

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * @params： post请求—获取电子围栏数据
     * @return： void
     */
    private void queryFence(HashMap<String, Object> leftTop, HashMap<String, Object> rightLower) {
        // Retrofit delivers enqueue callbacks on the Android main thread, so the drawing in
        // doSuccessAction_QueryFence runs there. A response without a body, or a failed call,
        // draws nothing.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // The request body holds the two corner maps built in initData.
        HttpRequestEntity_queryFence httpRequestEntity_queryFence = new HttpRequestEntity_queryFence(leftTop, rightLower);
        Call<QueryElectronFenceModel> call = httpInterface.queryFence(httpRequestEntity_queryFence);
        call.enqueue(new Callback<QueryElectronFenceModel>() {
            @Override
            public void onResponse(Call<QueryElectronFenceModel> call, Response<QueryElectronFenceModel> response) {
                if (null != response.body()) {
                    QueryElectronFenceModel queryElectronFenceModel = response.body();
                    doSuccessAction_QueryFence(queryElectronFenceModel);

                }
            }

            @Override
            public void onFailure(Call<QueryElectronFenceModel> call, Throwable t) {
                Log.i("QueryFence", "请求失败");
            }
        });
    }

    private void doSuccessAction_QueryFence(QueryElectronFenceModel queryElectronFenceModel) {
        // Example: a circle fence with points (30.0, 114.0) and (30.0, 114.01) gets a pin at the
        // first point and a circle of radius calculateLineDistance between them. At latitude 30,
        // 0.01° of longitude is about 964 m.
        queryElectronFenceModelReturnValue = queryElectronFenceModel.getReturnValue();
        List<LatLng> maps = new ArrayList<>();
        checkedList = new ArrayList<>();
        // A null return value leaves the fence list null and checkedList empty, so the bottom
        // sheet shows no rows.
        if (queryElectronFenceModelReturnValue != null) {
            for (int i = 0; i < queryElectronFenceModelReturnValue.size(); i++) {
                checkedList.add(true);//每个围栏的开关默认打开
                //圆形围栏：第一个点为圆心，第二个点确定半径
                if (queryElectronFenceModelReturnValue.get(i).getFenceTypeId() == 501002) {
                    // For circle fences only points 0 and 1 are used; later points are skipped. A
                    // fence with one point gets a pin but no circle entry.
                    for (int j = 0; j < queryElectronFenceModelReturnValue.get(i).getMapCenter().size(); j++) {
                        //遍历本结构的数据
                        double lat = queryElectronFenceModelReturnValue.get(i).getMapCenter().get(j).getLat();
                        double lon = queryElectronFenceModelReturnValue.get(i).getMapCenter().get(j).getLon();
                        if (j == 0) {
                            latLngCenter = new LatLng(lat, lon);
                            String fenceName = queryElectronFenceModelReturnValue.get(i).getFenceName();
                            addMarkersToMap(latLngCenter, fenceName, i);
                        }
                        if (j == 1) {
                            // getResources needs the fragment to be attached. If it is not, the
                            // shape is skipped but the pin from the first point stays on the map.
                            if (isAdded()) {
                                latLngCircle = new LatLng(lat, lon);

                                circle = aMap.addCircle(new CircleOptions().
                                        center(latLngCenter).
                                        radius(AMapUtils.calculateLineDistance(latLngCenter, latLngCircle)).
                                        fillColor(getResources().getColor(R.color.range_marker_c)).
                                        strokeColor(getResources().getColor(R.color.transparent)).
                                        strokeWidth(15f));

                                circleMap.put(i, circle);

                            }
                        }
                    }
                } else {
                    // Every other fence type is treated as a polygon over all its points, with a
                    // pin on the first point.
                    for (int j = 0; j < queryElectronFenceModelReturnValue.get(i).getMapCenter().size(); j++) {
                        //遍历本结构的数据
                        double lat = queryElectronFenceModelReturnValue.get(i).getMapCenter().get(j).getLat();
                        double lon = queryElectronFenceModelReturnValue.get(i).getMapCenter().get(j).getLon();
                        maps.add(new LatLng(lat, lon));
                        if (j == 0) {
                            addMarkersToMap(new LatLng(lat, lon), queryElectronFenceModelReturnValue.get(i).getFenceName(), i);
                        }

                    }
                    if (isAdded()) {
                        polygon = aMap.addPolygon(new PolygonOptions().
                                addAll(maps).
                                fillColor(getResources().getColor(R.color.range_marker_c)).
                                strokeColor(getResources().getColor(R.color.transparent)).
                                strokeWidth(0f));
                        polygonMap.put(i, polygon);
                        // maps is shared by all fences, so it is cleared after each polygon is
                        // drawn; otherwise the next polygon would include this one's points.
                        maps.clear();
                    }
                }
            }
        }

    }

    /**
     * @params： 获取指定范围内运营车辆信息接口（包含自传定位数据）
     * @return： void
     */
    private void getVehicle_rangevehicleinfoService(Q_LonAndLatModel.PointModel LeftTop,
                                                    Q_LonAndLatModel.PointModel RightLower) {

        // Same Retrofit setup as queryFence; the body is built from the string coordinate pairs.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Q_LonAndLatModel q_LonAndLatModel = new Q_LonAndLatModel(LeftTop, RightLower);
        Call<Vehicle_rangevehicleinfoModel> call = httpInterface.getVehicle_rangevehicleinfoService(q_LonAndLatModel);
        call.enqueue(new Callback<Vehicle_rangevehicleinfoModel>() {
            @Override
            public void onResponse(Call<Vehicle_rangevehicleinfoModel> call, Response<Vehicle_rangevehicleinfoModel> response) {
                // A response without a body shows no vehicles. A failed request is only logged.
                if (null != response.body()) {
                    Vehicle_rangevehicleinfoModel vehicle_rangevehicleinfoModel = response.body();
                    showMarksInMap(vehicle_rangevehicleinfoModel);

                }
            }

            @Override
            public void onFailure(Call<Vehicle_rangevehicleinfoModel> call, Throwable t) {
                Log.i("RangeVehicle", "请求失败");
            }
        });
    }

    private void showMarksInMap(Vehicle_rangevehicleinfoModel vehicle_rangevehicleinfoModel) {
        // A null or empty list adds nothing.
        List<Vehicle_rangevehicleinfoModel.ReturnValueBean> returnValueList = vehicle_rangevehicleinfoModel.getReturnValue();
        if (returnValueList != null && returnValueList.size() > 0) {
            for (Vehicle_rangevehicleinfoModel.ReturnValueBean returnValue : returnValueList) {
                //绘制每辆车的位置marker
                MarkerOptions markerOptions = new MarkerOptions();
                // Flat markers anchored at their center sit on the vehicle's coordinate rather
                // than above it.
                markerOptions.setFlat(true);
                markerOptions.anchor(0.5f, 0.5f);


                // The light value picks the car icon: 绿灯 green, 红灯 red, 黄灯 yellow, 熄灯 gray. Any
                // other value sets no icon here.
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
                markerOptions.zIndex(12);

                // Vehicle markers are not stored in markerMap, so the fence switches never hide
                // them. The bean attached with setObject can be read back from the marker.
                Marker cMarker = aMap.addMarker(markerOptions);
                cMarker.setObject(returnValue);
            }

            Log.e("", "showMarkInMap");
        }
    }

    /**
     * @params： 设置点击事件
     * @return： void
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_address:
                Intent intent = new Intent(getActivity(), RoleMapPoiSearchActivity.class);
                // The search screen's result comes back through onActivityResult under this
                // request code.
                startActivityForResult(intent, CODE);
                break;
            case R.id.electron_fence_title_back_iv:
                getActivity().finish();
                break;
            case R.id.electron_fence_title_add:
                // Opened without a fenceId, unlike the edit path below, which passes one.
                startActivity(new Intent(getActivity(), AddElectronFenceActivity.class));
                break;
            case R.id.layout_bottom_view_up:

                // Each tap builds a new bottom sheet, and its adapter reads the current fence list
                // and switch states.
                mBottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Transparent, R.layout.bottom_view_electron_fence);
                mBottomView.setAnimation(R.style.BottomToTopAnim);
                mBottomView.showBottomView(true);
                ListView lv_menu_list = mBottomView.getView().findViewById(R.id.lv_list);
                LinearLayout layout_bottom_view_down = mBottomView.getView().findViewById(R.id.layout_bottom_view_down);

                // Before the fence query succeeds no adapter is set, so the list shows no rows.
                if (queryElectronFenceModelReturnValue != null) {
                    BottomViewAdapter mAdapter = new BottomViewAdapter(getActivity(), queryElectronFenceModelReturnValue);
                    lv_menu_list.setAdapter(mAdapter);
                }

                lv_menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        if (queryElectronFenceModelReturnValue != null) {
                            // The row position indexes the same fence list that the adapter shows.
                            int id = queryElectronFenceModelReturnValue.get(position).getId();
                            boolean isEdit = queryElectronFenceModelReturnValue.get(position).isIsEdit();

                            // Only fences whose isIsEdit flag is set open the editor with their id
                            // and close the sheet; others only show a toast.
                            if (isEdit) {
                                startActivity(new Intent(getActivity(), AddElectronFenceActivity.class).putExtra("fenceId", id));
                                mBottomView.dismissBottomView();
                            } else {
                                ToastCommonUtil.showCommonToast(getContext(), "此围栏不可编辑");
                            }
                        } else {
                            ToastCommonUtil.showCommonToast(getContext(), "此围栏暂时不能编辑");
                        }
                    }
                });
                layout_bottom_view_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomView.dismissBottomView();
                    }
                });
                break;
        }
    }

    /**
     * Rows show fence names, an edit icon for editable fences, and a switch bound to checkedList
     * at the row's position.
     */
    class BottomViewAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private List<QueryElectronFenceModel.ReturnValueBean> mFenceInfos;

        public BottomViewAdapter(Context context, List<QueryElectronFenceModel.ReturnValueBean> fenceInfos) {
            mContext = context;
            mFenceInfos = fenceInfos;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mFenceInfos.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the fence bean.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder mHolder;
            // 每次都新建行视图，避免复用的开关触发上一行的监听
            if (true) {
                mHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.electron_fence_bottom_listview_item, null);
                mHolder.electron_fence_name = convertView.findViewById(R.id.electron_fence_name);
                mHolder.bottomview_xiugai = convertView.findViewById(R.id.bottomview_xiugai);
                mHolder.bottomview_switch = convertView.findViewById(R.id.bottomview_switch);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            if (mFenceInfos != null) {
                mHolder.electron_fence_name.setText(mFenceInfos.get(position).getFenceName());
                if (mFenceInfos.get(position).isIsEdit()) {
                    mHolder.bottomview_xiugai.setVisibility(View.VISIBLE);
                } else {
                    mHolder.bottomview_xiugai.setVisibility(View.INVISIBLE);
                }
            }
            if (checkedList != null) {
                // The switch state is set before this row's listener is attached, so restoring the
                // saved state does not run the handler.
                mHolder.bottomview_switch.setChecked(checkedList.get(position));
            }

            // The handler writes the new state into checkedList and shows or hides the circle,
            // polygon and pin at the same index. checkedList lives in the fragment, so the states
            // carry over to the next sheet.
            mHolder.bottomview_switch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(Switch aSwitch, boolean b) {
                    if (!b) {
                        // Removing and then inserting at the same index replaces the value while
                        // keeping the list size and order.
                        checkedList.remove(position);
                        checkedList.add(position, false);
                        if (circleMap.get(position)!=null){
                            circleMap.get(position).setVisible(false);
                        }
                        if (polygonMap.get(position)!=null){
                            polygonMap.get(position).setVisible(false);
                        }
                        markerMap.get(position).setVisible(false);
                    } else {
                        checkedList.remove(position);
                        checkedList.add(position, true);
                        if (circleMap.get(position)!=null){
                            circleMap.get(position).setVisible(true);
                        }
                        if (polygonMap.get(position)!=null){
                            polygonMap.get(position).setVisible(true);
                        }
                        markerMap.get(position).setVisible(true);
                    }
                }
            });
            return convertView;
        }
    }

    class ViewHolder {
        TextView electron_fence_name;
        ImageView bottomview_xiugai;
        Switch bottomview_switch;
    }

    /**
     * Body of the fence query: each corner is a map with "Lat" and "Lon" keys, kept in public
     * fields named LeftTop and RightLower.
     */
    public static class HttpRequestEntity_queryFence {
        public HashMap<String, Object> LeftTop;
        public HashMap<String, Object> RightLower;

        public HttpRequestEntity_queryFence(HashMap<String, Object> LeftTop, HashMap<String, Object> RightLower) {
            this.LeftTop = LeftTop;
            this.RightLower = RightLower;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view follows the fragment's lifecycle; onResume, onPause and onSaveInstanceState
        // below forward to it in the same way.
        mMapView.onDestroy();
        // The static field lets go of a destroyed fragment.
        if (mElectronFenceFragment == this) mElectronFenceFragment = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


}
