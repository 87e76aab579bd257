/*
 * Lets the user pick a search circle on a map and a start time, then opens a screen listing
 * vehicle history for that circle and time span. The map centre, the radius and the start time are
 * the shared state: moving the camera or releasing the seek bar redraws the range circle, fetches
 * live vehicles near the centre over HTTP and shows them as markers, while a reverse geocode fills
 * the address label. A drawer holds quick time choices, a date picker and an editable start-time
 * field. The query button bundles the start time, the current time as end, the centre and the
 * radius into a serializable extra for the next activity.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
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
import com.bigkoo.pickerview.TimePickerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.jaydenxiao.common.commonutils.MathUtils;
import com.jaydenxiao.common.commonutils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryHistory.RangHistoryCircleIntentData;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RangeHistoryVehicleActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RoleMapPoiSearchActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleQueryCircleModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.QueryCarMapFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ShowImageUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.DrawerView;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.MyRadioGroup;

public class RoleHistoryRangeMapFragment extends BaseFragment {
    /**
     * Read from the arguments in initData and used by initMapView to show or hide the back button;
     * as a static field its value is shared by every instance of the class, so the last instance
     * to read its arguments decides.
     */
    private static boolean isBack;
    /**
     * Holds the instance most recently built by getInstance.
     */
    private static RoleHistoryRangeMapFragment roleHistoryRangeMapFragment;
    private TextureMapView mMapView;
    private UiSettings mUiSettings;
    private VerticalSeekBar verticalSeekBar;
    private AMap mAMap;
    private VehicleQueryCircleModel vehicleQueryCircleModel;

    private TextView mButtonMe;
    private LinearLayout mInfoWindow;
    private TextView mAddressTv;
    private ImageView mFixMaker;
    private TextView mPoiSearchEdit;//POI搜索
    private DrawerView mMyDrawerView;
    private TextView mDrawHandleTv;//显示在抽屉按钮上的文字
    private ImageView mDrawHandleIv;//抽屉按钮
    private Button mQueryButton;//查询按钮
    private MyRadioGroup mMyRadioGroup;
    private EditText mCustomTimeEdit;//自定义开始时间
    private RadioButton rb_6;//自定义按钮
    /**
     * Starts at the default zoom, is overwritten after every finished camera move, and is reused
     * when the map first centres on the stored device location.
     */
    private float mZoomLevel = Config.DEF_ZoomLevel;//缩放比例
    /*定位信息所在位置*/
    private LatLng mMapCenterPoint = Config.WuHanLocation.latLng;//首次定位的经纬度
    private CircleOptions mCircleOptions = null;//范围圆属性
    private Circle mRangeMarkerCircle;//检索范围圆
    /**
     * Stays null until the map has loaded, and afterwards too if the application has no stored
     * location; the locate button and the POI fallback both check for null before using it.
     */
    private AMapLocation mMyAmapLoation;//系统数据库获取的定位信息

    /**
     * Builds a fresh fragment whose arguments carry the back-button flag; initData later reads it
     * with true as the default when the key is absent.
     */
    public static RoleHistoryRangeMapFragment getInstance(Boolean isBack) {
        roleHistoryRangeMapFragment = new RoleHistoryRangeMapFragment();
        Bundle args = new Bundle();
        args.putBoolean("isBack", isBack);
        roleHistoryRangeMapFragment.setArguments(args);
        return roleHistoryRangeMapFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.role_activity_history_range_map, container, false);
        // initData must run before initView, because it sets isBack, which initMapView reads while
        // binding the back button; the time picker is built last, once mCustomTimeEdit is bound
        // for its listener to write into.
        initData();
        initView(rootView, savedInstanceState);
        initTimePickerView();
        return rootView;
    }

    private TimePickerView timePickerView;
    /**
     * Epoch milliseconds of today's midnight in the device time zone, refreshed on every quick
     * time choice and used as the earliest allowed start.
     */
    private long mStartTimeStamp;
    private String strStartTime, strEndTime;

    /**
     * Binds the views and map and wires every listener; mMapView.onCreate has to receive the saved
     * state before getMap is called, or the map is not ready for use.
     */
    private void initMapView(View view, Bundle savedInstanceState) {
        if (isBack) {
            view.findViewById(R.id.back).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.back).setVisibility(View.INVISIBLE);
        }
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mMapView = view.findViewById(R.id.main_map);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        verticalSeekBar = view.findViewById(R.id.verticalSeekbar);
        // Maps the current radius onto a 0 to 100 scale; with a maximum of 5000 and a radius of
        // 1000, for example, the bar starts at 20.
        verticalSeekBar.setProgress((int) (radius / (double) Config.radiusMax * 100));
        mButtonMe = view.findViewById(R.id.location_user);
        mInfoWindow = view.findViewById(R.id.info_window);
        mAddressTv = mInfoWindow.findViewById(R.id.my_address);
        mFixMaker = view.findViewById(R.id.fixed_marker);
        mPoiSearchEdit = view.findViewById(R.id.poi_search_tv);
        mMyDrawerView = view.findViewById(R.id.group_bar);
        mMyDrawerView.setOnPanelListener(mOnDrawerListener);
        mDrawHandleTv = mMyDrawerView.findViewById(R.id.tv_handle);//显示在抽屉按钮上的文字
        mDrawHandleIv = mMyDrawerView.findViewById(R.id.iv_handle);//抽屉按钮
        mCustomTimeEdit = mMyDrawerView.findViewById(R.id.et_custom);//自定义开始时间
        mMyRadioGroup = mMyDrawerView.findViewById(R.id.my_group);//时间自动选择
        rb_6 = mMyDrawerView.findViewById(R.id.rb_6);
        mQueryButton = mMyDrawerView.findViewById(R.id.query_btn);
        mMyDrawerView.setOpen(true, false);//默认打开
        mMyRadioGroup.setOnCheckedChangeListener(checkedChangeListener);//时间自动选择
        mGeocoderSearch = new GeocodeSearch(getActivity());
        mGeocoderSearch.setOnGeocodeSearchListener(mGeoCodeListener);
        MapInitMapListener();
        mQueryButton.setOnClickListener(new View.OnClickListener() {//查询数据
            @Override
            public void onClick(View v) {
                // The custom field holds the start time last chosen, quick choice or picker; text
                // typed into it takes precedence.
                if (MathUtils.isStringLegal(mCustomTimeEdit.getText().toString())) {
                    strStartTime = mCustomTimeEdit.getText().toString();
                }
                // A query needs both a start time and a centre point; otherwise a toast is shown
                // and no activity starts.
                if (!MathUtils.isStringLegal(strStartTime)) {
                    ToastCommonUtil.showCommonToast(getMyActivity(), "请设置时间区域");
                } else if (mMapCenterPoint == null) {
                    ToastCommonUtil.showCommonToast(getMyActivity(), "还未定位");
                } else {
                    // The end time is the moment of the query.
                    strEndTime = TimeUtils.getTimeNow(true);
                    RangHistoryCircleIntentData data = new RangHistoryCircleIntentData(strStartTime,
                            strEndTime, mMapCenterPoint.latitude, mMapCenterPoint.longitude, radius);
                    Intent go = new Intent(getActivity(), RangeHistoryVehicleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    go.putExtras(bundle);
                    startActivity(go);
                }
            }
        });
        rb_6.setOnClickListener(new View.OnClickListener() {//自定义开始时间
            @Override
            public void onClick(View v) {
                timePickerView.show();
            }
        });
        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is a percentage of the maximum radius, truncated to an int: with a
                // maximum of 5000, progress 37 gives 1850; progress 0 would give 0, so the minimum
                // radius is used instead.
                if (progress != 0) {
                    radius = (int) (((double) progress / 100) * Config.radiusMax);
                } else
                    radius = Config.radiusMin;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only releasing the bar redraws the circle and repeats the vehicle request, so
                // dragging does not fire one request per progress step.
                showRangeMarker(new LatLng(mMapCenterPoint.latitude, mMapCenterPoint.longitude));
                getVehicleInfo(mMapCenterPoint.latitude, mMapCenterPoint.longitude);
            }
        });
    }

    /***
     * 获取当天零点的时间戳
     */
    private void getDayStartTimeStamp() {
        // Takes the current date and time and zeroes hour, minute, second and millisecond, which
        // leaves midnight at the start of today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        mStartTimeStamp = cal.getTimeInMillis();
    }

    /***
     * 确定选择时间
     */
    private void timeCheckHandle(int offset) {
        SimpleDateFormat formatterDefined = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        getDayStartTimeStamp();
        Date definedDate;
        // The start time is now minus the offset, clamped so it never falls before today's
        // midnight: at 03:30 the six-hour choice would give 21:30 of the previous day, so it
        // becomes 00:00 today, while at 15:00 it gives 09:00 today.
        if (System.currentTimeMillis() - offset <= mStartTimeStamp) {
            definedDate = new Date(mStartTimeStamp);//自定义Date
        } else {
            definedDate = new Date(System.currentTimeMillis() - offset);//自定义Date
        }
        // The text uses minute precision, the same format the picker listener writes, so both
        // paths fill the custom field alike.
        strStartTime = formatterDefined.format(definedDate);//自定义转换后的String类型
        mCustomTimeEdit.setText(strStartTime);
    }

    private void initTimePickerView() {
        timePickerView = new TimePickerView(getMyActivity(), TimePickerView.Type.ALL);
        // The picker opens at the current time, and its selection is written into the custom
        // field like a quick choice.
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                strStartTime = TimeUtils.getTime(date.getTime(), TimeUtils.DEFAULT_DATE_MIN_FORMAT);
                mCustomTimeEdit.setText(strStartTime);
            }
        });
    }

    /**
     * One hour in milliseconds, 3,600,000; the largest multiple used, 24 hours, is 86,400,000,
     * which still fits in an int.
     */
    private final int TIME_UNIT = 1000 * 60 * 60;//单位1小时/时间跨度
    private DrawerView.OnDrawerListener mOnDrawerListener = new DrawerView.OnDrawerListener() {//抽屉状态监听
        @Override
        public void onDrawerClosed(DrawerView panel) {
            // The handle arrow points up while the drawer is closed and down while it is open,
            // showing which way it will move.
            ShowImageUtil.setImageSrc("", R.drawable.arrow_double_up, mDrawHandleIv);
        }

        @Override
        public void onDrawerOpened(DrawerView panel) {
            ShowImageUtil.setImageSrc("", R.drawable.arrow_double_down, mDrawHandleIv);
        }
    };
    private MyRadioGroup.OnCheckedChangeListener checkedChangeListener = new MyRadioGroup.OnCheckedChangeListener() {//时间快捷选择监听
        @Override
        public void onCheckedChanged(MyRadioGroup group, int checkedId) {
            // Each quick choice passes a span in milliseconds to timeCheckHandle; rb_6 is not
            // handled here but through its click listener, which opens the picker, and any other
            // id changes nothing.
            switch (checkedId) {
                case R.id.rb_1:
                    timeCheckHandle(TIME_UNIT * 1);
                    break;
                case R.id.rb_2:
                    timeCheckHandle(TIME_UNIT * 2);
                    break;
                case R.id.rb_3:
                    timeCheckHandle(TIME_UNIT * 6);
                    break;
                case R.id.rb_4:
                    timeCheckHandle(TIME_UNIT * 12);
                    break;
                case R.id.rb_5:
                    timeCheckHandle(TIME_UNIT * 24);
                    break;
            }
        }
    };

    /**
     * POI动态获取
     */
    private int REQUEST_POI = 5;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the POI request code paired with result code 5 is handled; any other result leaves
        // the map and label unchanged.
        if (requestCode == REQUEST_POI && resultCode == 5) {
            if (data != null) {
                // The label reads as the place title followed by its area name in brackets.
                mAddressTv.setText(data.getCharSequenceExtra("Title") + "(" + data.getCharSequenceExtra("AdName") + ")");
                // Missing coordinates fall back to the last stored device location, or to the
                // default city when there is none.
                double defaultLat = mMyAmapLoation != null ? mMyAmapLoation.getLatitude() : Config.WuHanLocation.latLng.latitude;
                double defaultLon = mMyAmapLoation != null ? mMyAmapLoation.getLongitude() : Config.WuHanLocation.latLng.longitude;
                LatLng latLng = new LatLng(data.getDoubleExtra("Lat", defaultLat), data.getDoubleExtra("Lon", defaultLon));
                // changeLatLng keeps the current zoom; once the camera listener is registered,
                // this move also triggers onCameraChangeFinish, which updates the centre, requests
                // vehicles and starts a fresh address lookup.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        }
    }

    //region 地图
    private GeocodeSearch mGeocoderSearch;

    private void MapInitMapListener() {
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {//地图加载完成后定位
            @Override
            public void onMapLoaded() {
                // The stored location is read only once the map has loaded, and the camera
                // listener is registered here too, so camera moves before loading neither query
                // vehicles nor geocode.
                mMyAmapLoation = MyApplication.getApp().getAppDBLocation();
                //位置更新监听
                mAMap.setOnCameraChangeListener(mAmapCameraChangeListener);
                // With no stored location nothing moves and the centre keeps its default; a stored
                // point of exactly 0,0 is treated as a failed fix and the map falls back to the
                // default city at the default zoom.
                if (mMyAmapLoation != null) {
                    if (mMyAmapLoation.getLatitude() == 0 && mMyAmapLoation.getLongitude() == 0) {
                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                        ToastCommonUtil.showCommonToast(getMyActivity(), "定位失败");
                    } else {
                        getVehicleInfo(mMyAmapLoation.getLatitude(), mMyAmapLoation.getLongitude());
                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(mMyAmapLoation.getLatitude(), mMyAmapLoation.getLongitude()), mZoomLevel));
                        mMapCenterPoint = new LatLng(mMyAmapLoation.getLatitude(), mMyAmapLoation.getLongitude());
                    }
                }
            }
        });
        mButtonMe.setOnClickListener(new View.OnClickListener() {//自定位
            @Override
            public void onClick(View v) {
                if (mMyAmapLoation != null) {
                    LatLng latLng = new LatLng(mMyAmapLoation.getLatitude(), mMyAmapLoation.getLongitude());
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                } else {
                    // Without a stored location, the coordinates saved in preferences under "lat"
                    // and "lon" are used, with fixed string defaults parsed to doubles.
                    double lon = Double.valueOf(PreferenceUtils.getInstance().getSettingStr("lon", "114.29845734868167"));
                    double lat = Double.valueOf(PreferenceUtils.getInstance().getSettingStr("lat", "30.56026164846333"));
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
                }
            }
        });
        mPoiSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RoleMapPoiSearchActivity.class);
                // The result comes back through onActivityResult under the same request code.
                startActivityForResult(intent, REQUEST_POI);
            }
        });
    }

    private GeocodeSearch.OnGeocodeSearchListener mGeoCodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // Only code 1000 with a non-null address counts as success; the formatted address is
            // shown with a "nearby" suffix, and any other outcome shows a failure text.
            if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
                mAddressTv.setText(addressName);
            } else {
                mAddressTv.setText("获取地址失败..");
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {
        }
    };
    private AMap.OnCameraChangeListener mAmapCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // The address window becomes visible after the first finished camera move and stays
            // visible afterwards.
            if (mInfoWindow.getVisibility() == View.GONE) {
                mInfoWindow.setVisibility(View.VISIBLE);
            }
            if (cameraPosition != null) {
                mMapCenterPoint = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                getVehicleInfo(mMapCenterPoint.latitude, mMapCenterPoint.longitude);
            }
            //重新定位后将虚拟圆的圆点设置为移动后的坐标
            showRangeMarker(mMapCenterPoint);
            mAddressTv.setText("正在获取地址信息..");
            // The reverse geocode searches within 200 metres of the new camera target using AMap
            // coordinates; the answer arrives in mGeoCodeListener, which replaces the waiting
            // text.
            RegeocodeQuery query = new RegeocodeQuery(
                    new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 200, GeocodeSearch.AMAP);
            mGeocoderSearch.getFromLocationAsyn(query);
            // Zoom and centre are saved so the next query and the locate paths start from where
            // the user left the map.
            mZoomLevel = cameraPosition.zoom;
            mMapCenterPoint = cameraPosition.target;
        }
    };
    /**
     * One value drives both the drawn circle, whose radius AMap takes in metres, and the radius
     * field sent with the vehicle request.
     */
    int radius = Config.radius;

    /**
     * 在地图上虚拟一个检索范围
     *
     * @param position 经纬度
     */
    private void showRangeMarker(LatLng position) {
        // The circle is created lazily on first use, and only while the fragment is attached,
        // since getResources needs an attached context for the fill and stroke colours.
        if (mRangeMarkerCircle == null) {
            if (isAdded()) {
                mCircleOptions = new CircleOptions()
                        .center(position)
                        .fillColor(getResources().getColor(R.color.range_marker_c))
                        .strokeColor(getResources().getColor(R.color.transparent))
                        .visible(true)
                        .zIndex(9.0f)
                        .radius(radius);
                mRangeMarkerCircle = mAMap.addCircle(mCircleOptions);
            }
        } else {
            // Later calls reuse the same circle and just move it and apply the current radius, so
            // at most one range circle exists.
            mRangeMarkerCircle.setCenter(position);
            mRangeMarkerCircle.setRadius(radius);
        }
    }

    //endregion

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mMyDrawerView = view.findViewById(R.id.fake_bar);
        initMapView(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            isBack = getArguments().getBoolean("isBack", true);
        }
        strEndTime = TimeUtils.getTimeNow(true);
    }

    @Override
    protected void initEvent() {
    }

    /**
     * 根据获取的信息在地图上显示找到的车辆的位置和状态信息
     *
     * @param vehicleQueryCircleModel
     */
    private void showMarksInMap(VehicleQueryCircleModel vehicleQueryCircleModel) {
        // Adds one flat marker per returned vehicle, centred on its position, and records each in
        // carMarkerList so the next request can remove it; a null or empty list adds nothing.
        List<VehicleQueryCircleModel.ReturnValueBean> returnValueList = vehicleQueryCircleModel.getReturnValue();
        if (returnValueList != null && returnValueList.size() > 0) {
            for (VehicleQueryCircleModel.ReturnValueBean returnValue : returnValueList) {
                MarkerOptions markerOptions = new MarkerOptions();
                //设置Marker是否可以覆盖
                markerOptions.setFlat(true);
                //设置Marker中心点
                markerOptions.anchor(0.5f, 0.5f);
                // The light status picks the icon; a status matching none of the four texts leaves
                // the marker with the map's default icon.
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
                Marker cMarker = mAMap.addMarker(markerOptions);
                // The vehicle bean is attached to its marker so code holding the marker can reach
                // the vehicle data.
                cMarker.setObject(returnValue);
                carMarkerList.add(cMarker);
            }
            Log.e("", "showMarkInMap");
        }
    }

    private List<Marker> carMarkerList = new ArrayList<Marker>();

    /**
     * Removes every recorded car marker from the map, releases it, and then empties the list.
     */
    private void removeMarksfromMap() {
        for (Marker cMarker : carMarkerList) {
            cMarker.remove();
            cMarker.destroy();
        }
        carMarkerList.clear();
        carMarkerList.removeAll(carMarkerList);
    }

    /**
     * 根据提供的经纬度信息进行范围内车辆信息检索并在地图上加载对应的信息
     *
     * @param Latitude  纬度
     * @param Longitude 经度
     */
    void getVehicleInfo(double Latitude, double Longitude) {
        // Previous car markers are removed before every request and when it answers, so the map
        // only shows the result of the latest answer.
        removeMarksfromMap();
        // The request carries the given coordinates and the radius as it stands when the call is
        // made.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Call<VehicleQueryCircleModel> call = httpInterface.getVehicleInfoService(
                new QueryCarMapFragment.LocationInfo_HttpRequestEntity(Latitude, Longitude, radius));
        call.enqueue(new Callback<VehicleQueryCircleModel>() {
            @Override
            public void onResponse(Call<VehicleQueryCircleModel> call, Response<VehicleQueryCircleModel> response) {
                // Both on success and on failure the circle is redrawn at the centre current when
                // the answer arrives, which may differ from the point that was queried.
                showRangeMarker(mMapCenterPoint);//重新绘制范围
                if (response.body() != null) {//后台可能返回空对象,显然空对象不能显示到地图上
                    removeMarksfromMap();
                    vehicleQueryCircleModel = response.body();
                    showMarksInMap(vehicleQueryCircleModel);
                }
            }

            @Override
            public void onFailure(Call<VehicleQueryCircleModel> call, Throwable t) {
                showRangeMarker(mMapCenterPoint);//重新绘制范围
                ToastCommonUtil.showCommonToast(getMyActivity(), "网络请求失败，请稍后重试");
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TextureMapView needs the host's lifecycle events forwarded to it; these overrides pass
        // on save, resume, pause, low memory and destroy.
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // The range circle is removed from the map and the reference dropped before the map view
        // itself is destroyed.
        if (mRangeMarkerCircle != null) {
            mRangeMarkerCircle.remove();
            mRangeMarkerCircle = null;
        }
        if (mCircleOptions != null) {
            mCircleOptions = null;
        }
        mMapView.onDestroy();
        // The static field lets go of a destroyed fragment.
        if (roleHistoryRangeMapFragment == this) roleHistoryRangeMapFragment = null;
        super.onDestroy();
    }
}
