/*
 * Queries a vehicle's recorded positions for a chosen time range and minimum speed, draws them on
 * an AMap map as a line with start, end and moving markers, and plays the moving marker along the
 * points. onCreateView builds the views and map first, then initData sends the Retrofit query. An
 * answer with more than two points runs initMarkers, displayPolyline, the seek-bar setup and
 * initBottomInfo, then FORCERESTART resets playback. The Handler callback drives playback from
 * messages sent by onClick, the seek bar, the STOPSHOW bus event and a Runnable that reposts
 * itself every DELYED milliseconds, moving playIndex one point per frame. The reload button opens
 * HistoryTimeSetDialog, and its result updates the static range fields, queries again and forwards
 * the range over RxBus.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.trajectory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonutils.WaitProgressDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Action1;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_QueryHisLocModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.dialog.HistoryTimeSetDialog;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.LatLonUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ShowImageUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.StringUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.NavigationActivity;

/**
 * 轨迹动画
 */
public class ReloadTrajectoryFragmente extends BaseFragment implements View.OnClickListener {

    /**
     * 显示dialog 标识Tag
     */
    public static final String SHOWDIALOGTAG = "ReloadTrajectoryFragmente";

    /**
     * RxBus tag. initEvent registers a String stream on it, each event pauses playback through
     * MOVESTOP, and onDestroy unregisters it.
     */
    public static final String STOPSHOW = "stopshow";

    public static final String TAG = "Animation";

    /**
     * Opens HistoryTimeSetDialog to choose a new range; the answer arrives in onActivityResult.
     */
    private TextView reload;
    /*起始时间*/
    private TextView start_time;
    /*起始地点*/
    private TextView start_location;
    /*结束时间*/
    private TextView end_time;
    /*结束地点*/
    private TextView end_location;
    /*当前地点*/
    private TextView now_location;
    /*当前时间*/
    private TextView now_time;
    /*显示地图*/
    private MapView mapView;
    /**
     * Taken from mapView in initMapView; every marker, the polyline and each camera move go
     * through it.
     */
    private AMap aMap;
    /*地图功能控制*/
    private UiSettings mUiSettings;

    /*播放标识*/
    private ImageView play_image;
    /*导航标识*/
    private RelativeLayout daohang;
    /*播放按钮*/
    private RelativeLayout play_root;
    /*定位标识*/
    private RelativeLayout location;
    /*隐藏列表控制按钮*/
    private LinearLayout hide_bottom_root;

    /**
     * Arrow icon that the hide_bottom_root click flips between up and down along with the list's
     * visibility.
     */
    private ImageView imageview;
    /**
     * Panel that the hide_bottom_root click shows or hides; it holds the labels filled by
     * initBottomInfo and updataBottomInfo.
     */
    private LinearLayout bottom_list_root;
    /**
     * Shows the speed value of the point drawn in the latest MOVEMARKER frame.
     */
    private TextView speed_1;
    //轨迹线
    private Polyline mPolyline;
    /**
     * 标记 移动的小点点
     */
    private Marker mMoveMarker;
    /**
     * 标记 结束点
     */
    private Marker mEndMarker;
    /**
     * 标记 开始的点
     */
    private Marker mStartMarker;

    /**
     * 滑动控制播放的进度
     */
    private SeekBar seekBar;
    /**
     * 是否处于暂停状态
     */
    private boolean playPaused = true;

    /**
     * 当前播放的位置
     */
    private int playIndex = 0;
    /**
     * 播放的最大的位置
     */
    private int playIndexMax = 0;
    /*标识*/
    private final int MOVEMARKER = 0;
    /**
     * Sent by the runnable once playIndex reaches playIndexMax: playback resets to index 0 and
     * pauses.
     */
    private final int MOVEFINISH = 1;
    /**
     * MOVESTOP comes from a play tap while playing and from the STOPSHOW event; MOVESTART comes
     * from a tap while paused at index 0.
     */
    private final int MOVESTOP = 2;
    private final int MOVESTART = 3;
    /**
     * Sent when the seek bar is released; the bundle key of the same name holds the new index.
     */
    private final int UPDATAMOVEINDEX = 4;
    /**
     * Sent by a tap while paused at a non-zero index, so playback resumes from playIndex rather
     * than from zero.
     */
    private final int MOVERESTART = 5;
    /**
     * FORCERESTART follows a load with enough points; FORCECLOSE follows a short, failed or empty
     * answer and clears the track.
     */
    private final int FORCERESTART = 6;
    private final int FORCECLOSE = 7;

    /**
     * All playback messages run through this callback. A frame only redraws from the index in its
     * bundle, while the other cases change playPaused, playIndex, the button icon and the pending
     * runnable.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.e(TAG, "handleMessage: " + "index = " + playIndex + "" + "playPaused = " + playPaused + "" + "runnable = " + (null == runnable));
           switch (msg.what) {
               case MOVEMARKER:
                   Log.d(TAG, "handleMessage: move MARKER");
                   Log.d(TAG, "handleMessage: " + msg.getData().getInt("0", 0));
                   // The key "0" carries the index the runnable captured before advancing
                   // playIndex. The seek bar, the marker and the labels follow it, and because the
                   // seek bar's maximum is size - 1, progress and list index are the same number.
                   int i = msg.getData().getInt("0", 0);
                   seekBar.setProgress(i);
                   //保证位置不越界
                   if (i < mHistoryDataList.size()) {
                       Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean mDateBean = mHistoryDataList.get(i);
                       LatLng mLatLng = new LatLng(mDateBean.getLat(), mDateBean.getLon());
                       latLonPoint = new LatLonPoint(mLatLng.latitude, mLatLng.longitude);
                       // The marker moves first and the labels follow. updataBottomInfo checks
                       // against playIndexMax, while the check above uses the list size.
                       updataMarker(mLatLng, i);
                       updataBottomInfo(i);
                   }
                   break;
               case MOVEFINISH:
                   Log.d(TAG, "handleMessage: move finish");
                   // The play icon goes back to the triangle. With playIndex back at 0 and paused,
                   // the next tap sends MOVESTART and plays from the first point; the seek bar and
                   // marker stay at the end until then.
                   ShowImageUtil.setImageSrc("", R.drawable.triangle, play_image);
                   handler.removeCallbacks(runnable);
                   playPaused = true;
                   playIndex = 0;
                   break;
               case MOVESTOP://MOVERESTART进入播放 MOVESTOP进入暂停
                   Log.d(TAG, "handleMessage: move stop");
                   handler.removeCallbacks(runnable);
                   playPaused = true;
                   ShowImageUtil.setImageSrc("", R.drawable.triangle, play_image);
                   break;
               case MOVESTART:
                   // Same threshold as the load: with two or fewer points no track was drawn, so
                   // playback is refused with a toast.
                   if (mHistoryDataList != null && mHistoryDataList.size() > 2) {
                       Log.d(TAG, "handleMessage: move start");
                       ShowImageUtil.setImageSrc("", R.drawable.stop, play_image);
                       // Only a paused player posts the runnable. Posting the same runnable again
                       // while a frame is pending would queue a second chain and double the frame
                       // rate.
                       if (playPaused) {
                           playPaused = false;
                           handler.postDelayed(runnable, DELYED);
                       }
                   } else {
                       ToastCommonUtil.showCommonToast(getActivity(),"没有有效的行程数据!");
                   }
                   break;
               case UPDATAMOVEINDEX:
                   Log.d(TAG, "handleMessage: updata move index");
                   playPaused = true;
                   // The index is stored, but the marker and labels only move on the next
                   // MOVEMARKER frame. If a frame is still posted, it runs once from this index
                   // and, seeing playPaused, does not repost.
                   int index = msg.getData().getInt("UPDATAMOVEINDEX", 0);
                   ShowImageUtil.setImageSrc("", R.drawable.triangle, play_image);
                   playIndex = index;
                   seekBar.setProgress(playIndex);
                   break;
               case MOVERESTART:
                   Log.d(TAG, "handleMessage: move restart");
                   ShowImageUtil.setImageSrc("", R.drawable.stop, play_image);
                   // onClick sends this only while paused, and MOVESTOP has removed the pending
                   // frame, so a single chain runs after it.
                   playPaused = false;
                   handler.postDelayed(runnable, DELYED);
                   break;
               case FORCERESTART:
                   // The marker was already placed on the first point by initMarkers; this only
                   // rewinds the index and the bar.
                   playIndex = 0;
                   playPaused = true;
                   seekBar.setProgress(playIndex);
                   break;
               case FORCECLOSE:
                   // Markers and line go first, then the list is emptied, so later frames and
                   // seek-bar releases find too few points to act on.
                   removeAllMarkers();
                   if (mHistoryDataList != null) {
                       mHistoryDataList.removeAll(mHistoryDataList);
                       mHistoryDataList.clear();
                   }
                   playIndex = 0;
                   playPaused = true;
                   seekBar.setProgress(playIndex);
           }
            // Returning false also hands the message to the Handler's own handleMessage.
            return false;
        }
    });
    /**
     * 每帧间隔(毫秒)
     */
    long DELYED = 100;
    /**
     * One playback frame. For a track of 4 points (playIndexMax 4), runs send indexes 0, 1, 2 and
     * 3 about 100 ms apart, and the fifth run sees 4 == playIndexMax and sends MOVEFINISH instead
     * of reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //move finish
            if (playIndex == playIndexMax) {
                Message msg = new Message();
                msg.what = MOVEFINISH;
                handler.sendMessage(msg);
            } else {//move marker
                Message msg = new Message();
                msg.what = MOVEMARKER;
                Bundle bundle = new Bundle();
                // The post-increment sends the current index and then advances it. The first frame
                // carries 0 while playIndex becomes 1, so playIndex always names the next point to
                // show.
                bundle.putInt("0", playIndex++);
                msg.setData(bundle);
                handler.sendMessage(msg);
                // Checked after the frame is sent, so a pause set between runs still lets that one
                // frame through but stops the chain.
                if (!playPaused) {
                    handler.postDelayed(this, DELYED);
                }
            }
        }
    };


    /**
     * Static reference to the newest instance built by getInstance; destroyThis clears it.
     */
    private static ReloadTrajectoryFragmente fragment;
    /**
     * 轨迹数据
     */
    private List<Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean> mHistoryDataList;

    /**
     * Device number, sent as PhoneNum in the history request.
     */
    private String mDeviceNo;
    private String mVehicleNo;
    /**
     * startTime, endTime and mSpeed are static, so every instance and any caller of the static
     * getters and setters share one range and speed floor.
     */
    private static String startTime;
    private static String endTime;
    private static int mSpeed = 0;

    /**
     * Built once by initDialog. Both query callbacks dismiss it, and only onActivityResult shows
     * it.
     */
    WaitProgressDialog dialog;

    /**
     * Puts all four values as arguments, even null ones, so onCreate and initData can read them
     * back after the fragment is recreated.
     */
    public static ReloadTrajectoryFragmente getInstance(String mVehicleNo, String mDeviceNo, String startTime, String endTime) {
        fragment = new ReloadTrajectoryFragmente();
        Bundle args = new Bundle();
        args.putString("mDeviceNo", mDeviceNo);
        args.putString("mVehicleNo", mVehicleNo);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        fragment.setArguments(args);
        return fragment;
    }

    public ReloadTrajectoryFragmente() {
        // Required empty public constructor
    }

    /**
     * Reads the arguments as early as possible. initData reads them again with non-null defaults,
     * and those values win.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDeviceNo = getArguments().getString("mDeviceNo", null);
            mVehicleNo = getArguments().getString("mVehicleNo", null);
            startTime = getArguments().getString("startTime", null);
            endTime = getArguments().getString("endTime", null);
        }
    }

    /**
     * initView must run before initData, because the query callback started by initData uses
     * seekBar, aMap and the labels.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reload_trajectory_fragmente, container, false);
        initView(view, savedInstanceState);
        initData();
        return view;
    }

    /**
     * mapView.onCreate gets the saved state before getMap is called in initMapView. The seek bar
     * only acts when the drag ends, not on each progress change.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mapView = view.findViewById(R.id.mapview);
        mapView.onCreate(savedInstanceState);

        imageview = view.findViewById(R.id.imageview);

        reload = view.findViewById(R.id.reload);
        reload.setOnClickListener(this);
        start_time = view.findViewById(R.id.start_time);
        start_location = view.findViewById(R.id.start_location);
        end_time = view.findViewById(R.id.end_time);
        end_location = view.findViewById(R.id.end_location);

        now_location = view.findViewById(R.id.now_location);
        now_time = view.findViewById(R.id.now_time);
        play_image = view.findViewById(R.id.play_image);
        daohang = view.findViewById(R.id.daohang);
        daohang.setOnClickListener(this);
        play_root = view.findViewById(R.id.play_root);
        play_root.setOnClickListener(this);
        location = view.findViewById(R.id.location);
        location.setOnClickListener(this);
        hide_bottom_root = view.findViewById(R.id.hide_bottom_root);
        hide_bottom_root.setOnClickListener(this);
        bottom_list_root = view.findViewById(R.id.bottom_list_root);
        speed_1 = view.findViewById(R.id.speed_1);

        seekBar = view.findViewById(R.id.seekbar);
        seekBar.setEnabled(true);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A null list means nothing was loaded, so the thumb snaps back to 0. An empty
                // list or one of two or fewer points leaves the thumb where it was dropped.
                if (mHistoryDataList != null) {
                    if (mHistoryDataList.size() > 2) {
                        Message msg = new Message();
                        msg.what = UPDATAMOVEINDEX;
                        Bundle bundle = new Bundle();
                        bundle.putInt("UPDATAMOVEINDEX", seekBar.getProgress());
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
        initMapView();
    }

    /**
     * Created lazily so repeated initData calls reuse one dialog; setCancelable(true) lets the
     * user close it with Back.
     */
    public void initDialog() {
        if (dialog == null) {
            dialog = new WaitProgressDialog(getMyActivity(), "正在请求数据，请稍等...", false);
            dialog.setCancelable(true);
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void initMapView() {
        // A recreated view brings a new map: the markers of the old one are dropped, so the next
        // load builds them on this one.
        removeAllMarkers();
        aMap = mapView.getMap();
        //设置Logo按钮位置
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        //不显示地图上的放大缩小按钮
        mUiSettings.setZoomControlsEnabled(false);
        //不显示 地图上的比例尺
        mUiSettings.setScaleControlsEnabled(false);
    }

    @Override
    public void setInitialSavedState(Fragment.SavedState state) {
        super.setInitialSavedState(state);
    }

    /**
     * The MapView lifecycle calls are forwarded from the fragment's onPause, onResume and
     * onDestroy.
     */
    @Override
    public void onPause() {
        Log.e(TAG, "onPause: ");
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Teardown order: drop the static instance, unregister the bus stream, empty the data, remove
     * markers while the map still exists, stop the query and the pending frames, and only then
     * destroy the map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyThis();
        RxBus.getInstance().unregister(STOPSHOW, stopObservable);
        if (mHistoryDataList != null) {
            mHistoryDataList.clear();
            mHistoryDataList = null;
        }
        removeAllMarkers();
        // A history query still pending is cancelled, so its callback touches no destroyed view.
        if (hisLocCall != null) hisLocCall.cancel();
        if (handler != null) {
            // A null token removes every posted runnable and queued message, so no frame reaches
            // views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        mapView.onDestroy();
    }

    /**
     * Static, so it clears whichever instance getInstance built last, not necessarily this one.
     */
    public static void destroyThis() {
        if (fragment != null) {
            fragment = null;
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDeviceNo = bundle.getString("mDeviceNo", "");
            mVehicleNo = bundle.getString("mVehicleNo", "");
            startTime = bundle.getString("startTime", TimeUtils.getTodayBeforeTime(true));
            endTime = bundle.getString("endTime", TimeUtils.getTimeNow(true));
        }
        initDialog();
        // A recreated view keeps the one STOPSHOW subscription.
        if (stopObservable == null) initEvent();
        getApi_Vehicle_QueryHisLoc(startTime, endTime, mDeviceNo, mSpeed);
    }

    /**
     * Registers the STOPSHOW stream once and turns every event into MOVESTOP, so a pause from
     * outside goes through the same Handler path as a tap.
     */
    @Override
    protected void initEvent() {
        // Leaving the track tab posts STOPSHOW: playback pauses.
        stopObservable = RxBus.getInstance().register(STOPSHOW, String.class);
        stopObservable.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                sendMSG(MOVESTOP);
            }
        });
    }

    /**
     * Kept so onDestroy can unregister the same stream and initData can tell that the subscription
     * already exists.
     */
    private Observable<String> stopObservable;
    /** The last history query, cancelled in onDestroy. */
    private Call<Vehicle_QueryHisLocModel> hisLocCall;

    /*当前播放点的位置, 供导航使用*/
    LatLonPoint latLonPoint;

    /**
     * The play button chooses by state. Paused at 0 starts, playing past 0 stops, and paused past
     * 0 resumes. Playing at 0 (the DELYED window right after a start) matches no branch and is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        Log.d(TAG, "playIndex = " + playIndex + "  " + "playPaused = " + playPaused);
        switch (v.getId()) {
            case R.id.location:
                // Uses the location held by the application object; with none stored, the tap does
                // nothing.
                AMapLocation aMapLocation = MyApplication.getApp().getAppDBLocation();
                if (aMapLocation != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), Config.DEF_ZoomLevel));
                }
                break;

            case R.id.hide_bottom_root:
                if (bottom_list_root.getVisibility() == View.VISIBLE) {
                    bottom_list_root.setVisibility(View.GONE);
                    imageview.setImageResource(R.drawable.arrow_double_up);
                } else {
                    bottom_list_root.setVisibility(View.VISIBLE);
                    imageview.setImageResource(R.drawable.arrow_double_down);
                }
                break;
            case R.id.reload:
                //刷新数据
                //刷新当前行程数据
                Intent intent = new Intent(getMyActivity(), HistoryTimeSetDialog.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("speed", String.valueOf(mSpeed));
                startActivityForResult(intent, 0);
                break;
            case R.id.play_root:
                if (playPaused && playIndex == 0) {
                    Message msg = new Message();
                    msg.what = MOVESTART;
                    handler.sendMessage(msg);
                } else if (!playPaused && playIndex != 0) {
                    Message msg = new Message();
                    msg.what = MOVESTOP;
                    handler.sendMessage(msg);
                } else if (playPaused && playIndex != 0) {
                    Message msg = new Message();
                    msg.what = MOVERESTART;
                    handler.sendMessage(msg);
                }
                break;
            case R.id.daohang:
                // latLonPoint is only set by a MOVEMARKER frame. Before any frame, or while
                // playing, the tap shows the pause toast instead of starting navigation.
                if (latLonPoint != null && playPaused) {
                    Intent intentAddress = new Intent(getActivity(), NavigationActivity.class);
                    intentAddress.putExtra("LatLonPointTag", latLonPoint);
                    startActivity(intentAddress);
                }else {
                    ToastUitl.show("请暂停播放后重试", Toast.LENGTH_SHORT);
                }
                break;
        }
    }


    /**
     * Markers are created only when missing and otherwise moved, so a reload repositions the same
     * three markers. The moving dot sits above the start and end markers (zIndex 12 against 10),
     * and both sit above the line (zIndex 9).
     */
    private void initMarkers(List<Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean> dataList) {
        if (dataList.size() < 2) {
            return;
        }
        LatLng startLatLng = new LatLng(dataList.get(0).getLat(), dataList.get(0).getLon());
        LatLng endLatLng = new LatLng(dataList.get(dataList.size() - 1).getLat(), dataList.get(dataList.size() - 1).getLon());

        if (mMoveMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.trajectory_dot_one))
                    .position(startLatLng)
                    .zIndex(12f)
                    .title("信息");
            mMoveMarker = aMap.addMarker(markerOptions);
        }
        mMoveMarker.setPosition(startLatLng);

        if (mStartMarker == null) {
            MarkerOptions startOptions = new MarkerOptions().position(startLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.trajectory_dot_start))
                    .zIndex(10f).draggable(false);
            mStartMarker = aMap.addMarker(startOptions);
        }
        mStartMarker.setPosition(startLatLng);

        if (mEndMarker == null) {
            MarkerOptions endOptions = new MarkerOptions().position(endLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.trajectory_dot_end))
                    .zIndex(10f).draggable(false);
            mEndMarker = aMap.addMarker(endOptions);
        }
        mEndMarker.setPosition(endLatLng);

        // The bounds of the whole track are only logged; the camera centres on the first point at
        // Config.DEF_ZoomLevel.
        LatLngBounds latLongBounds = new LatLngBounds(LatLonUtils.getLeftTop(dataList), LatLonUtils.getRightDown(dataList));
        Log.d(TAG, "initMarkers: " + latLongBounds.toString());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, Config.DEF_ZoomLevel));

        // Keeps the text after the first comma: "a,b" gives "b". Text without a comma stays whole,
        // because indexOf returns -1 and +1 makes the cut start at 0.
        String str = mHistoryDataList.get(0).getPoiInfo();
        str = str.substring(str.indexOf(",")+1, str.length());
        now_location.setText(StringUtils.getVauleString(str,"地址未知"));
    }

    /**
     * 绘制轨迹线
     */
    private void displayPolyline() {
        // Null entries are skipped, so the line and playIndexMax count only non-null points, which
        // may be fewer than the list size used for the seek-bar maximum. Any old line is removed
        // before the new one is added, and playIndex is rewound.
        List<LatLng> latlngList = new ArrayList<>();
        for (Vehicle_QueryHisLocModel.ReturnValueBean.DataListBean bean : mHistoryDataList) {
            if (bean != null) {
                LatLng latlng = new LatLng(bean.getLat(), bean.getLon());
                latlngList.add(latlng);
            }
        }
        PolylineOptions option = new PolylineOptions();
        option.zIndex(9);
        option.color(Color.argb(0xFF, 0x3A, 0x7D, 0xF0));
        option.width(15);
        option.addAll(latlngList);
        if (mPolyline != null) {
            mPolyline.remove();
        }
        mPolyline = aMap.addPolyline(option);
        playIndexMax = latlngList.size();
        playIndex = 0;

    }

    /**
     * 更新小点的位置与显示
     *
     * @param latlng
     * @param index
     */
    private void updataMarker(LatLng latlng, int index) {
        // Recreates the moving marker if removeAllMarkers dropped it; otherwise only moves it.
        if (mMoveMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.trajectory_dot_one))
                    .position(latlng)
                    .zIndex(12f)
                    .title("信息");
            mMoveMarker = aMap.addMarker(markerOptions);
        } else {
            mMoveMarker.setPosition(latlng);
        }
    }

    /**
     * 拉取历史轨迹
     * @param startTime
     * @param endTime
     * @param mDeviceNo  设备号
     * @param mSpeed     最低速度
     */

    private void getApi_Vehicle_QueryHisLoc(String startTime, String endTime, String mDeviceNo, int mSpeed) {
        //Retrofit实例化
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        //初始化借口调用类
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        //构建请求Entity
        GetVehicleQueryHisLoc_HttpRequestEntity getVehicleQueryHisLoc_HttpRequestEntity = new GetVehicleQueryHisLoc_HttpRequestEntity(0, mSpeed, startTime, endTime, 0, 100, mDeviceNo);
        //基于httpRequestInterface发起的具体接口调用,并设置回调等
        Call<Vehicle_QueryHisLocModel> call = httpInterface.getApi_Vehicle_QueryHisLocService(getVehicleQueryHisLoc_HttpRequestEntity);
        // Kept so onDestroy can cancel this request. A later query replaces it, so only the latest
        // one is cancelled.
        hisLocCall = call;
        call.enqueue(new Callback<Vehicle_QueryHisLocModel>() {
            @Override
            public void onResponse(Call<Vehicle_QueryHisLocModel> call, Response<Vehicle_QueryHisLocModel> response) {
                if (dialog != null)
                    dialog.dismiss();
                // Every path ends with the dialog dismissed. A null body, a failed model or two or
                // fewer points all clear the track with FORCECLOSE and move the camera to
                // Config.WuHanLocation.
                if (response.body() != null) {
                    Vehicle_QueryHisLocModel model = response.body();
                    if (model.isSuccess()) {
                        mHistoryDataList = model.getReturnValue().getDataList();
                        // More than two points are needed. initMarkers must run before
                        // displayPolyline, and the seek-bar max of size - 1 keeps progress equal
                        // to a list index.
                        if (mHistoryDataList.size() > 2) {
                            initMarkers(mHistoryDataList);
                            displayPolyline();
                            seekBar.setMax(mHistoryDataList.size() - 1);
                            initBottomInfo();
                            sendMSG(FORCERESTART);
                        } else {
                            //数据量过少 ~
                            sendMSG(FORCECLOSE);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                            ToastCommonUtil.showCommonToast(getMyActivity(),"没有有效的行程数据");
                        }
                    } else {
                        sendMSG(FORCECLOSE);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                        ToastCommonUtil.showCommonToast(getMyActivity(), model.getMsg());
                    }
                } else {
                    sendMSG(FORCECLOSE);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.WuHanLocation.latLng, Config.DEF_ZoomLevel));
                }
            }

            @Override
            public void onFailure(Call<Vehicle_QueryHisLocModel> call, Throwable t) {
                // Cancelling in onDestroy leads here, and returning before any work keeps the
                // dialog, handler and toast away from a destroyed fragment.
                if (call.isCanceled())
                    return;
                if (dialog != null)
                    dialog.dismiss();
                sendMSG(FORCECLOSE);
                Logger.e("", "onFailure");
                ToastCommonUtil.showCommonToast(getActivity(),"网络连接失败，请检查网络!");
            }
        });
    }

    /**
     * A fresh Message is built for every call, so the same what can be queued more than once.
     */
    private void sendMSG(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * 获取历史记录的post实体
     */
    public static class GetVehicleQueryHisLoc_HttpRequestEntity {
        /**
         * Body of the history request. The fields keep these capitalised names, since they are the
         * names the request carries.
         */
        int MinSpeed;
        String StartTime;
        String EndTime;
        int IsGpsTimeDesc = 0;
        int PageIndex;
        int PageSize;
        String PhoneNum;

        /**
         * Only minSpeed, startTime, endTime and phoneNum are taken from the arguments. PageIndex
         * is always 1 and PageSize always 10000, whatever pageIndex and pageSize are passed, and
         * IsGpsTimeDesc stays 0.
         */
        public GetVehicleQueryHisLoc_HttpRequestEntity(int isGpsTimeDesc, int minSpeed, String startTime, String endTime, int pageIndex, int pageSize, String phoneNum) {
            this.MinSpeed = minSpeed;
            this.StartTime = startTime;
            this.EndTime = endTime;
            this.PageIndex = 1;
            this.PageSize = 10000;
            this.PhoneNum = phoneNum;
        }
    }

    /**
     * 移除所有覆盖物
     */
    void removeAllMarkers() {
        // Each overlay is removed from the map and nulled, so initMarkers and updataMarker build
        // new ones on the next load. Safe to call with nothing drawn.
        if (mMoveMarker != null) {
            mMoveMarker.remove();
            mMoveMarker.destroy();
            mMoveMarker = null;
        }
        if (mEndMarker != null) {
            mEndMarker.remove();
            mEndMarker.destroy();
            mEndMarker = null;
        }
        if (mStartMarker != null) {
            mStartMarker.remove();
            mStartMarker.destroy();
            mStartMarker = null;
        }
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
    }

    /**
     * 车辆历史轨迹初始化地址信息
     */
    void initBottomInfo() {
        // Start and end places keep the text after the last semicolon: "a;b;c" gives "c", and text
        // without a semicolon stays whole. Times come straight from the first and last points.
        String strStart_location = mHistoryDataList.get(0).getPoiInfo();
        strStart_location = strStart_location.substring(strStart_location.lastIndexOf(";") + 1, strStart_location.length());

        String strEnd_location = mHistoryDataList.get(mHistoryDataList.size() - 1).getPoiInfo();
        strEnd_location = strEnd_location.substring(strEnd_location.lastIndexOf(";") + 1, strEnd_location.length());

        start_time.setText(mHistoryDataList.get(0).getStrGpsTime());
        start_location.setText("" + strStart_location);

        end_time.setText(mHistoryDataList.get(mHistoryDataList.size() - 1).getStrGpsTime());
        end_location.setText(strEnd_location);
    }

    /**
     * 更新底部信息
     */
    void updataBottomInfo(int index) {
        // The mileage is appended before the cut, then the text after the last comma is kept. With
        // mileage 12500 and place "x,y", this gives "y总计:12.5公里". The decimal point of the mileage
        // is not a comma, so the total survives the cut.
        if (index < playIndexMax) {
            String strNow_location = mHistoryDataList.get(index).getPoiInfo() + "总计:" + mHistoryDataList.get(index).getMileage() / 1000.0 + "公里";
            strNow_location = strNow_location.substring(strNow_location.lastIndexOf(",") + 1, strNow_location.length());
            now_location.setText(strNow_location);
            now_time.setText(mHistoryDataList.get(index).getStrGpsTime());
            speed_1.setText("" + mHistoryDataList.get(index).getSpeed());
        }
    }

    /**
     * Static accessors for the shared range and speed floor; onActivityResult writes through the
     * setters.
     */
    public static String getStartTime() {
        return startTime;
    }

    public static void setStartTime(String startTime) {
        ReloadTrajectoryFragmente.startTime = startTime;
    }

    public static String getEndTime() {
        return endTime;
    }

    public static void setEndTime(String endTime) {
        ReloadTrajectoryFragmente.endTime = endTime;
    }

    public static int getmSpeed() {
        return mSpeed;
    }

    public static void setmSpeed(int mSpeed) {
        ReloadTrajectoryFragmente.mSpeed = mSpeed;
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the answer to the reload request (code 0) with RESULT_OK is handled.
        // Integer.valueOf throws NumberFormatException if the speed extra is missing or not a
        // decimal integer.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            TrajectBean trajectBean = new TrajectBean(data.getStringExtra("start"), data.getStringExtra("end"), Integer.valueOf(data.getStringExtra("speed")));
            ReloadTrajectoryFragmente.setStartTime(trajectBean.getStartTime());
            ReloadTrajectoryFragmente.setEndTime(trajectBean.getEndTime());
            ReloadTrajectoryFragmente.setmSpeed(trajectBean.getSpeed());
            if (dialog != null){
                dialog.show();
            }
            // The static fields set just above are what this query sends.
            getApi_Vehicle_QueryHisLoc(startTime, endTime, mDeviceNo, mSpeed);
            // The same range is posted on TripRecordFragment.UpData so that fragment follows the
            // new choice.
            RxBus.getInstance().post(TripRecordFragment.UpData, trajectBean);
        }


    }

    /**
     * 选择时间完毕后的区间实体
     */

    public static class TrajectBean {
        /**
         * Carries the range chosen in HistoryTimeSetDialog: onActivityResult copies it into the
         * static fields and posts it over RxBus.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        private String startTime;
        private String endTime;
        private int speed;

        public TrajectBean(String startTime, String endTime, int speed) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.speed = speed;
        }

    }
}
