/*
 * Shows a map with a start marker at the device's stored location and an end marker at a
 * destination, and plans a driving or walking route between them. The destination comes from the
 * launching Intent as a LatLonPoint extra, or is geocoded from the address extra, or is replaced
 * by a place picked in RoleMapPoiSearchActivity, and each change redraws both markers. Location
 * updates arrive over RxBus under RxBusTag and refresh the start point, recentring the camera only
 * while CAMERAMOVETYPE is auto. Route and geocode searches are asynchronous: a spinner is shown
 * before each request and dismissed in the matching callback, which draws the first path and its
 * distance.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.jaydenxiao.common.baserx.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RoleMapPoiSearchActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.AMapUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

public class NavigationActivity extends BaseActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    //入参
    public static final String addressTAG = "addressTAG";
    /**
     * Intent extra keys read in initData: addressTAG holds the destination name and LatLonPointTag
     * a LatLonPoint; when the point is absent the name is geocoded instead.
     */
    public static final String LatLonPointTag = "LatLonPointTag";
    /**
     * Tag this screen registers with RxBus to receive AMapLocation updates; onDestroy unregisters
     * under the same tag.
     */
    public static final String RxBusTag = "NavigationActivity";

    private RelativeLayout back;
    private TextView distance, input;
    private TextView location_me;
    private Marker geoMarker;
    private RelativeLayout navigation;
    private RelativeLayout drive_selecter, walk_selecter;
    private LinearLayout bottom_rootview;
    private LinearLayout selecters_rootview;
    private AMapLocation aMapLocation;

    private TextView workplace_name;

    private ProgressDialog progDialog = null;
    private float mZoomLevel = 13;
    private final float ZOOM_MAX = 19f;
    private final float ZOOM_MIN = 3f;
    /**
     * Request code for the place picker; onActivityResult acts only when this code comes back
     * together with result code 5.
     */
    private int CODE = 1;

    private String targetName;
    /**
     * Starts at (0,0) and is replaced in initData, by a geocode result or by a picked place;
     * setfromandtoMarker, searchRouteResult and navigateWithAMap all read it.
     */
    private LatLonPoint targetLatLng=new LatLonPoint(0,0);
    private final int CAMERAMOVEAUTO=0;
    private final int CAMERAMOVENOAUTO=1;
    /**
     * Camera follow mode: while CAMERAMOVEAUTO, each RxBus location update moves the camera; the
     * end of any camera change sets CAMERAMOVENOAUTO, and the locate button sets it back.
     */
    private int CAMERAMOVETYPE = CAMERAMOVEAUTO;

    private GeocodeSearch geocoderSearch;

    private AMap aMap;
    private MapView mapview;

    /**
     * Route start point, taken from the stored location in initMap and then replaced by each RxBus
     * location update.
     */
    private LatLonPoint myLatLonPoint;
    private RouteSearch routeSearch;
    private WalkRouteResult walkRouteResult;
    private DriveRouteResult driveRouteResult;

    /**
     * Route types passed to searchRouteResult, which starts a search only for ROUTE_TYPE_DRIVE and
     * ROUTE_TYPE_WALK.
     */
    private final int ROUTE_TYPE_BUS = 1;
    private final int ROUTE_TYPE_DRIVE = 2;
    private final int ROUTE_TYPE_WALK = 3;


    /**
     * Code the AMap search callbacks report on success; any other code leads to the no-data toast.
     */
    private final int CODE_AMAP_SUCCESS = 1000;


    Observable<AMapLocation> observable;
    private String currentCityName = "武汉";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // initData runs before initMap so targetLatLng is set when setfromandtoMarker draws the
        // end marker, and before initView so workplace_name can show targetName.
        initData();
        initMap(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {

        location_me = findViewById(R.id.location_me);
        //定位按钮
        location_me.setOnClickListener(this);
        //距离
        distance = findViewById(R.id.distance);
        //返回键
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        input = findViewById(R.id.input);
        input.setOnClickListener(this);

        workplace_name= findViewById(R.id.workplace_name);
        workplace_name.setText(targetName);
        //地图导航
        navigation = findViewById(R.id.navigation);
        navigation.setOnClickListener(this);
        bottom_rootview = findViewById(R.id.bottom_rootview);

        drive_selecter = findViewById(R.id.drive_selecter);
        drive_selecter.setOnClickListener(this);
        walk_selecter = findViewById(R.id.walk_selecter);
        walk_selecter.setOnClickListener(this);
        selecters_rootview = findViewById(R.id.selecters_rootview);
    }

    @Override
    protected void initData() {
        //地理编码搜索类
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        //当前位置
        if(MyApplication.getApp().getAppDBLocation()!=null){
            this.aMapLocation=MyApplication.getApp().getAppDBLocation();
        }

        //接收终点数据
        Intent intent=getIntent();
        if(intent!=null){
            targetName=intent.getStringExtra(addressTAG);
            // A LatLonPoint extra is used as is; without it the name is geocoded asynchronously
            // and onGeocodeSearched sets the target later, so until then it stays (0,0).
            if(intent.getParcelableExtra(LatLonPointTag)!=null)
                targetLatLng= intent.getParcelableExtra(LatLonPointTag);
            else{
                //根据名称查经纬度
                getLatlon(targetName);
            }
        }else{
            // Without an Intent the target falls back to a fixed coordinate and an empty name.
            targetName="";
            targetLatLng=new LatLonPoint(30.575045990000,114.305105210000);
        }
    }

    /**
     * Wires the location feed and the route listener, creates the map, centres it on the stored
     * location and draws both markers; it relies on initData having already set targetLatLng.
     */
    void initMap(Bundle savedInstanceState) {
        //定位点抛接口
        initEvent();
        //设置数据接口路由监听
        routeSearch = new RouteSearch(this);
        // Bus routes are never requested by searchRouteResult, so onBusRouteSearched is left
        // empty.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                dissmissProgressDialog();
                // The spinner is dismissed and the map cleared, markers included, before the
                // result is checked, so a failed search leaves an empty map with only the toast.
                aMap.clear();
                if (errorCode == CODE_AMAP_SUCCESS) {
                    if (result != null && result.getPaths() != null) {
                        // An empty path list gets the same toast as a missing one.
                        if (result.getPaths().size() > 0) {
                            driveRouteResult = result;
                            // Only the first returned path is drawn and measured.
                            DrivePath drivePath = driveRouteResult.getPaths()
                                    .get(0);
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                    NavigationActivity.this, aMap, drivePath,
                                    driveRouteResult.getStartPos(),
                                    driveRouteResult.getTargetPos());
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            // zoomToSpan fits the camera to the drawn route.
                            drivingRouteOverlay.zoomToSpan();

                            // Distances above 1000 metres are shown in kilometres to one decimal,
                            // e.g. 2345 gives 2.3千米; 1000 or less shows the metre value, e.g. 850
                            // gives 850 followed by 米.
                            if (drivePath.getDistance() > 1000) {
                                distance.setText(String.format("%.1f", drivePath.getDistance() / 1000.0)+"千米");
                            } else
                            {
                                distance.setText(drivePath.getDistance()+"米");
                            }
                        } else {
                            ToastCommonUtil.showCommonToast(NavigationActivity.this, "对不起，没有搜索到相关数据！");
                        }
                    } else {
                        ToastCommonUtil.showCommonToast(NavigationActivity.this, "对不起，没有搜索到相关数据！");
                    }
                } else {
                    ToastCommonUtil.showCommonToast(NavigationActivity.this, "对不起，没有搜索到相关数据！");
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

                // Same flow as onDriveRouteSearched, using the first WalkPath and a
                // WalkRouteOverlay.
                dissmissProgressDialog();
                aMap.clear();
                if (errorCode == CODE_AMAP_SUCCESS) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            walkRouteResult = result;
                            WalkPath walkPath = walkRouteResult.getPaths()
                                    .get(0);
                            WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                                    NavigationActivity.this, aMap, walkPath,
                                    walkRouteResult.getStartPos(),
                                    walkRouteResult.getTargetPos());
                            walkRouteOverlay.removeFromMap();
                            walkRouteOverlay.addToMap();
                            walkRouteOverlay.zoomToSpan();
                            //超过一千米时以千米显示
                            if (walkPath.getDistance() > 1000) {
                                distance.setText(String.format("%.1f", walkPath.getDistance() / 1000.0)+"千米");
                            } else
                            {
                                distance.setText(walkPath.getDistance()+"米");
                            }
                        } else {
                            ToastCommonUtil.showCommonToast(NavigationActivity.this, "对不起，没有搜索到相关数据！");
                        }
                    } else {
                        ToastCommonUtil.showCommonToast(NavigationActivity.this, "对不起，没有搜索到相关数据！");
                    }
                } else {
                    ToastCommonUtil.showCommonToast(NavigationActivity.this, "对不起，没有搜索到相关数据！");
                }
            }
        });

        mapview = findViewById(R.id.mapview);
        // MapView must receive the activity lifecycle calls; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the rest.
        mapview.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapview.getMap();

        //初始化地图中心点
        AMapLocation aMapLocation = MyApplication.getApp().getAppDBLocation();
        // myLatLonPoint is set here so a route can be searched before the first RxBus update
        // arrives; without a stored location a fixed coordinate is used and the camera is not
        // moved.
        if(aMapLocation!=null) {
            myLatLonPoint = new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                    aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        }else{
            ToastCommonUtil.showCommonToast(this,"未定位...");
            myLatLonPoint = new LatLonPoint(30.575045990000, 114.305105210000);//本地用模拟值
        }

        //地图基本数据
        initAMapLocation();
        //初始起点和终点marker
        setfromandtoMarker();
    }

    /**
     * Hides the zoom and scale controls, puts the logo at the bottom right, and installs the
     * camera and tap listeners.
     */
    private void initAMapLocation(){
        //定位地图
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                Log.e("map", "onCameraChange");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Any finished camera change, such as a drag, turns off auto-follow so later
                // location updates stop recentring the map.
                Log.e("map", "onCameraChangeFinish");

                //手动拖动地图后停止自己居中
                CAMERAMOVETYPE=CAMERAMOVENOAUTO;
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Log.e("map", "onMapClick");
                //点击地图监听
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                        new LatLng(latLng.latitude, latLng.longitude)
                ));
            }
        });
    }

    private void setfromandtoMarker() {
        // The map is cleared first (old markers, and a route to an old target), so one start and one
        // end marker show.
        aMap.clear();
        //地图标注
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(myLatLonPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        // The end marker uses targetLatLng as it stands, so it sits at (0,0) while a geocode is
        // still pending.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(targetLatLng))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    protected void initEvent() {
        //定位事件监听
        observable = RxBus.getInstance().register(RxBusTag, AMapLocation.class);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AMapLocation>() {
            @Override
            public void call(AMapLocation aMapLocation) {
                // Only the start point and camera change; the start marker stays where it was
                // drawn until setfromandtoMarker runs again.
                myLatLonPoint=new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                if(CAMERAMOVETYPE==CAMERAMOVEAUTO){
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())
                    ));
                }

            }
        });
    }


    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // With no start point the search is not started and a toast is shown.
        if (myLatLonPoint == null) {
            ToastCommonUtil.showCommonToast(this, "定位中，稍后再试...");
            return;
        }
        if (targetLatLng == null) {
            ToastCommonUtil.showCommonToast(this, "终点未设置");
        }
        showProgressDialog();
        // Both query types share this start and end pair; the mode argument is passed through
        // unchanged.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                myLatLonPoint, targetLatLng);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.input:
                startActivityForResult(new Intent(this, RoleMapPoiSearchActivity.class), CODE);
                break;
            case R.id.location_me:
                // The locate button re-enables auto-follow and jumps to the stored location when
                // one exists.
                CAMERAMOVETYPE=CAMERAMOVEAUTO;
                AMapLocation location = MyApplication.getApp().getAppDBLocation();
                if (location != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(location.getLatitude(), location.getLongitude())
                    ));
                }
                break;
            case R.id.drive_selecter:
                //模式待定
                searchRouteResult(ROUTE_TYPE_DRIVE,0);
                // The drive and walk selector row is hidden once a search has started.
                selecters_rootview.setVisibility(View.GONE);
                break;
            case R.id.walk_selecter:
                //模式待定
                searchRouteResult(ROUTE_TYPE_WALK,0);
                selecters_rootview.setVisibility(View.GONE);
                break;
            case R.id.navigation:
                // Either launches external navigation or toggles the route selector, depending on
                // navigateWithAMap's install check.
                navigateWithAMap(v);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops RxBus updates from reaching this activity after it is torn
        // down.
        RxBus.getInstance().unregister(RxBusTag, observable);

        super.onDestroy();
        mapview.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回值
        if (requestCode == CODE && resultCode == 5) {
            if (null != data) {
                // The picked place becomes the route's target.
                targetLatLng = new LatLonPoint(data.getDoubleExtra("Lat", 0), data.getDoubleExtra("Lon", 0));
                workplace_name.setText(data.getStringExtra("Title"));
                setfromandtoMarker();
                // The camera moves to the picked place, and the markers are redrawn first so the
                // old route is cleared.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(AMapUtil.convertToLatLng(targetLatLng)));
            }
        }
    }

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        // One dialog is created lazily and reused; each call resets its style and message before
        // showing it.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // The user can cancel the dialog, but nothing here cancels the pending search.
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        // Does nothing when no dialog has been created yet.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    //地址转经纬度
    public void getLatlon(String name) {
        showProgressDialog();
        // The search is scoped by the city string given as GeocodeQuery's second argument; the
        // result arrives in onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(name, "武汉市");
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 地址转经纬度回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        dissmissProgressDialog();
        // Every failure path, whether a bad code or an empty or missing list, shows the same toast
        // and leaves targetLatLng unchanged.
        if (rCode == CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // The first match becomes the destination, and both markers are drawn again at the
                // current positions in place of the old ones.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                targetLatLng = address.getLatLonPoint();
                //地图标注
                setfromandtoMarker();
            } else {
                ToastCommonUtil.showCommonToast(this, "对不起，没有搜索到相关数据！");
            }
        } else {
            ToastCommonUtil.showCommonToast(this, "对不起，没有搜索到相关数据！");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }


    public void navigateWithAMap(View view) {
        // When AMapUtil.isInstallByRead reports false, the button toggles the route selector: a
        // visible one is hidden, and a hidden one is shown with a toast.
        if (!AMapUtil.isInstallByRead("com.autonavi.minimap")) {
            if (selecters_rootview.getVisibility() == View.VISIBLE) {
                selecters_rootview.setVisibility(View.GONE);
            } else {
                ToastCommonUtil.showCommonToast(this, "安装高德地图体验更好");
                selecters_rootview.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Otherwise the target's latitude and longitude are passed to goToNaviActivity as strings.
        AMapUtil.goToNaviActivity(this,"test", null,  String.valueOf(targetLatLng.getLatitude()),String.valueOf(targetLatLng.getLongitude()), "1", "2");
    }


}
