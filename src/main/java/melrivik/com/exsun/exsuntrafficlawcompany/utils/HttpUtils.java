/*
 * Builds Retrofit clients for the app's backend and declares its endpoints as methods of
 * HttpInterface. A caller takes the singleton, asks getRetrofit for a Retrofit bound to a base URL
 * and token, and creates the interface from it. Each request then goes through one OkHttpClient
 * shared by all callers, which adds the AppType header, adds Authorization when a token is given,
 * and keeps a 50 MB disk cache. That client is held in static state together with the token it was
 * built for, and it is rebuilt when a different token is passed in. Gson turns @Body objects into
 * JSON and parses responses into the model classes.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.models.AllVehNumModel;
import melrivik.com.exsun.exsuntrafficlawcompany.models.BaoJingModel;
import melrivik.com.exsun.exsuntrafficlawcompany.models.SetRegIdInfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.models.UserJsonData;
import melrivik.com.exsun.exsuntrafficlawcompany.models.VersionJsonData;
import melrivik.com.exsun.exsuntrafficlawcompany.models.electronFence.QueryEditElectronFenceModel;
import melrivik.com.exsun.exsuntrafficlawcompany.models.electronFence.QueryElectronFenceModel;
import melrivik.com.exsun.exsuntrafficlawcompany.models.message.MessageInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.models.message.MessageState;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryCompany.CompanyInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryCompany.CompanyVehList;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryHistory.GpsStatusInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.module.customFunction.CustomTagActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.activity.AddElectronFenceActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.electronFenceFunction.fragment.ElectronFenceFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.fragment.MessageFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryCompanyFunction.fragment.CompanyDetailsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.module.queryHistoryFunction.activity.RangeHistoryVehicleActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.module.repairsFunction.fragment.RepairsFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.AlarmsubQueryModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaojingzhongleiModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.EnforceQueryModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.LichengModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.OperateDataStatsModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.RepairsListModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.SendSMS_and_CallModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.StatsRealtimedatastatsModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleGetinfolistModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleQueryCircleModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleQueryDetailModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_GetStatsInfoListModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_QueryHisLocModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.Vehicle_rangevehicleinfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.WeifaModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.XingChengModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.ZizhiModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.inputModel.Q_LonAndLatModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.inputModel.WeiFaXiangQingInputModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.BaojingleixingActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.QueryListActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.ScreenCarListActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.QueryCarMapFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.SimpleStatisticsListFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.VehicleInfoFragmentA;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.VehicleInfoFragmentF;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.VehicleInfoFragmentH;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.trajectory.ReloadTrajectoryFragmente;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment.trajectory.TripRecordFragment;

public class HttpUtils {

    /**
     * Holds the instance that getInstance creates on first use.
     */
    static HttpUtils httpUtils;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static HttpUtils getInstance() {
        if (httpUtils == null) {
            synchronized (HttpUtils.class) {
                if (httpUtils == null) {
                    httpUtils = new HttpUtils();
                }
            }
        }
        return httpUtils;
    }

    private static final int DEFAULT_TIMEOUT = 10000;
    /**
     * The client that every Retrofit from getRetrofit sends requests through. It is null until
     * genericClient first builds it, and genericClient sets it back to null when the token
     * changes.
     */
    private static OkHttpClient httpClient;
    /**
     * The token the current httpClient was built for. It starts empty and genericClient never
     * leaves it null, so the equals test there can always be called on it.
     */
    private static String m_Str_Token = new String();


    /**
     * Each method maps to one backend endpoint and returns a Call, which runs the request when
     * executed or enqueued. Paths that start with "/" replace the base URL's path, while paths
     * without it are appended to it. With a base path of /api/, "Stats/OperateDataStats" becomes
     * /api/Stats/OperateDataStats, and "/api/Fence/Query" stays /api/Fence/Query.
     */
    public interface HttpInterface {
        /**
         * Form-encoded: username and userpwd go as fields of an application/x-www-form-urlencoded
         * body, not as JSON.
         */
        @FormUrlEncoded
        @POST("/api/login/GetUserLogin")
        Call<UserJsonData> loginService(@Field("username") String username, @Field("userpwd") String userpwd);

        /**
         * Uses the same form encoding as login, with the old and new passwords as separate fields.
         */
        @FormUrlEncoded
        @POST("/api/Login/UserUpdatePwd")
        Call<BaseModel> updatePwd(@Field("username") String username, @Field("olduserpwd") String olduserpwd, @Field("newuserpwd") String newuserpwd);

        /**
         * A GET with no body; the client version is sent as the version query parameter.
         */
        @GET("/api/login/AppUpdate")//需要更新
        Call<VersionJsonData> needUpdataService(@Query("version") String version);

        /**
         * strRegId goes in the URL query string, not in the body.
         */
        @POST("/api/User/SetRegIdInfo?")
        Call<SetRegIdInfoModel> userSetRegIdInfo(@Query("strRegId") String strRegId);

        /**
         * Gson serializes the entity to JSON, and the headers mark both the request and the
         * expected response as JSON.
         */
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/User/SetUserParameters")
        Call<BaseModel> setUserParameters(@Body CustomTagActivity.HttpRequestEntity entity);

        /**
         * The message id is sent as the id query parameter of a GET.
         */
        @GET("/api/Message/Detail")
        Call<MessageState> messageDetailState(@Query("id") int id);

        /**
         * There are no explicit headers here, but the Gson converter still sends the body as
         * application/json.
         */
        @POST("/api/Message/QueryMessReceive")
        Call<MessageInfo> messageInfos(@Body  MessageFragment.HttpRequestEntityMessageInfos entity);


        /**
         * The caller builds the single file part, including its form name and media type, and it
         * is sent as one part of a multipart body.
         */
        @Multipart
        @POST("/api/User/UploadFile")
        Call<BaseModel> uploadHeadPortrait(@Part MultipartBody.Part file);

        //查询所有车辆编号
        @GET("/api/Vehicle/GetVehcileAll")
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        Call<AllVehNumModel> getALlVehNum();

        // 车辆建围栏 修改围栏
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Fence/AddFenceInfo")
        Call<BaseModel> addFence(@Body AddElectronFenceActivity.HttpRequestEntity_AddFence entity);

        /**
         * Same JSON contract as addFence, but it takes the edit entity; both return only a
         * BaseModel.
         */
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Fence/UpdateFenceInfo")
        Call<BaseModel> editFence(@Body AddElectronFenceActivity.HttpRequestEntity_EditFence entity);

        /**
         * The filter entity goes as the JSON body, and the matching fences come back in
         * QueryElectronFenceModel.
         */
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Fence/Query")
        Call<QueryElectronFenceModel> queryFence(@Body ElectronFenceFragment.HttpRequestEntity_queryFence entity);

        // 维修
        @POST("/api/Repair/AddInfo")
        Call<BaseModel> repairs(@Body RepairsFragment.HttpRequestEntityRepairs entitys);

        // 发送转派(挪用VehicleInfoFragmentH内部类)
        @POST("api/device/MobileDistribute")
        Call<SendSMS_and_CallModel> sendSMS(@Body VehicleInfoFragmentH.HttpEntity entity);

        /**
         * Two overloads hit the same QueryCircle endpoint. Java picks one by the type of the body
         * passed, so the fence screen and the map screen can each send their own request class.
         */
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Vehicle/QueryCircle")
        Call<VehicleQueryCircleModel> getVehicleInfoService(@Body AddElectronFenceActivity.LocationInfo_HttpRequestEntity info);

        /**
         * This overload takes the map screen's request class and shares the response type with the
         * one above.
         */
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Vehicle/QueryCircle")
        Call<VehicleQueryCircleModel> getVehicleInfoService(@Body QueryCarMapFragment.LocationInfo_HttpRequestEntity info);

        //里程
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Vehicle/QueryTraceStatus")
        Call<LichengModel> getApiVehicleQueryTraceStatusService(@Body SimpleStatisticsListFragment.Model1 model1);

        //行程记录
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("Vehicle/QueryVehicleTrip")
        Call<XingChengModel> getVehicle_queryvehicletrip(@Body TripRecordFragment.Vehicle_QueryTraceStatus_HttpRequestEntity info);

        /**
         * No explicit headers are set here; the body is still sent as Gson JSON.
         */
        @POST("/api/Vehicle/QueryHisLoc")
        Call<Vehicle_QueryHisLocModel> getApi_Vehicle_QueryHisLocService(@Body ReloadTrajectoryFragmente.GetVehicleQueryHisLoc_HttpRequestEntity vehicle_QueryHisLoc_httpRequestEntity);

        //查询时间段内车辆历史上线点
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Vehicle/QueryCircleByTime")
        Call<GpsStatusInfo> vehicle_QueryCircleByTimeService(@Body RangeHistoryVehicleActivity.HttpEntity info);

        /**
         * Takes the shared Q_LonAndLatModel input rather than a screen's inner request class.
         */
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Vehicle/RangeVehicleInfo")
        Call<Vehicle_rangevehicleinfoModel> getVehicle_rangevehicleinfoService(@Body Q_LonAndLatModel info);

        /**
         * The path is relative, so it resolves under the base URL's path as described on the
         * interface.
         */
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("Vehicle/GetStatsInfoList")
        Call<Vehicle_GetStatsInfoListModel> getVehicle_getstatsinfolist(@Body ScreenCarListActivity.Model model);

        // 查询企业信息
        @POST("/api/Enterprise/GetInfo")
        Call<CompanyInfo> getCompanyInfo();

        // 查询企业下车辆列表
        @POST("/api/Vehicle/GetInfoList")
        Call<CompanyVehList> getCompanyVehList(@Body CompanyDetailsFragment.HttpRequestEntityCompanyVehList httpRequestEntityCompanyVehList);

        // 撤围栏时查询围栏信息
        @GET("/api/Fence/GetInfo")
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        Call<QueryEditElectronFenceModel> QueryEditFence(@Query("fenceId") int fenceId);

        //查询车辆详细信息
        @POST("/api/Vehicle/GetModelByVehNo")
        Call<VehicleQueryDetailModel> getVehicleDetailService(@Body VehicleInfoFragmentA.Q_Vehicle model);

        //查询车辆列表
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Vehicle/GetInfoList")
        Call<VehicleGetinfolistModel> getVehicleGetinfolistService(@Body QueryListActivity.Q_VehiclePage model);

        //资质信息获取
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("Vehicle/GetQualInfo")
        Call<ZizhiModel> getzizhixinxi(@Body VehicleInfoFragmentF.Q_VehiclePage model4);

        /**
         * A second method for the same GetQualInfo endpoint. It differs only in the request class
         * it accepts, so callers choose by the model they build.
         */
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("Vehicle/GetQualInfo")
        Call<ZizhiModel> getzizhixinxi1(@Body SimpleStatisticsListFragment.Model4 model4);

        //STATS_运维数据统计信息获取
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("Stats/OperateDataStats")
        Call<OperateDataStatsModel> getStatsOperatedatastats();

        //STATS_实时数据统计信息获取
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("Stats/RealTimeDataStats")
        Call<StatsRealtimedatastatsModel> getStatsRealtimedatastats();

        //STATS_报警数据统计信息获取
        @POST("Stats/AlarmDataStats")
        Call<BaoJingModel> getStats_alarmdatastats(@Body SimpleStatisticsListFragment.Model model);

        //STATS_违规数据统计信息获取
        @POST("Stats/LawDataStats")
        Call<WeifaModel> getStats_Lawdatastats(@Body SimpleStatisticsListFragment.Model model);


        //报警报表获取
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("AlarmSub/Query")
        Call<AlarmsubQueryModel> getAlarmsub_query(@Body SimpleStatisticsListFragment.Model2 model2);

        //违法查询
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("/api/Enforce/Query")
        Call<EnforceQueryModel> getEnforceQuery(@Body WeiFaXiangQingInputModel weiFaXiangQingModel);


        //查询维修信息
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("Repair/Query")
        Call<RepairsListModel> getRepair_query(@Body SimpleStatisticsListFragment.Model3 model3);

        //查询类型配置信息
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("AlarmSub/GetAlarmTypeInfo")
        Call<BaojingzhongleiModel> getDatadict_getalarmtype();

        //设置类型配置信息
        @Headers({"Content-Type: application/json",
                "Accept: application/json"})
        @POST("AlarmSub/SetAlarmTypeInfo")
        Call<BaseModel> setDatadict_getalarmtype(@Body BaojingleixingActivity.Model model);


    }


    /**
     * Builds a new Retrofit on every call; only the underlying client is shared. The URL must end
     * in "/", or Retrofit.Builder.baseUrl throws IllegalArgumentException.
     */
    public Retrofit getRetrofit(@NonNull String URL, String token) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Retrofit.Builder keeps only the last client it is given, so requests run on the shared
        // client from genericClient(token), with its header interceptor and cache. The RxJava
        // adapter also allows Observable return types, though the declared methods return Call.
        return new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(genericClient(token))
                .build();
    }

    /**
     * Returns the shared client for this token and builds it when none exists or when the token
     * differs from the last one seen. Example: calls with "a" then "a" return the same client,
     * while "a" then "b" build a new client whose interceptor sends "b". A null token never equals
     * the non-null m_Str_Token, so each such call builds a new client, and that client sends no
     * Authorization header.
     */
    public static OkHttpClient genericClient(String token) {

        // Dropping the client is how a new token takes effect, because the header value is fixed
        // inside the interceptor when the client is built.
        if (!m_Str_Token.equals(token)) {
            httpClient = null;
        }
        m_Str_Token = token;
        // Turns null into an empty string so the equals call above never runs on null.
        if (m_Str_Token == null) m_Str_Token = new String();
        // The second null check inside the lock means two threads arriving together build only one
        // client.
        if (httpClient == null) {
            synchronized (HttpUtils.class) {
                if (httpClient == null) {

                    // The interceptor captures the raw argument, so this can be null even though
                    // m_Str_Token was turned into an empty string.
                    final String str_Token = token;

                    //缓存
                    int cacheSize = 50 * 1024 * 1024;
                    // 50 * 1024 * 1024 = 52,428,800 bytes of responses are cached on disk in a
                    // HttpCache folder under the app cache directory. MyApplication's context must
                    // be available before the first build.
                    Cache cache = new Cache(new File(MyApplication.getAppContext().getCacheDir(), "HttpCache"), cacheSize);
                    httpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request request = chain.request();

                                    Request newRequest;
                                    // With a null token only AppType is added. Otherwise
                                    // Authorization carries the token exactly as given, with no
                                    // scheme prefix added. addHeader appends rather than replaces,
                                    // so a header of the same name set elsewhere is sent alongside
                                    // it.
                                    if (str_Token == null) {
                                        newRequest = request.newBuilder()
                                                .addHeader("AppType","Android")
                                                .build();
                                    } else {
                                        newRequest = request.newBuilder()
                                                .addHeader("Authorization",str_Token)
                                                .addHeader("AppType","Android")
                                                .build();
                                    }

                                    // proceed passes the rewritten request down the chain, so the
                                    // added headers reach the logging interceptor and the network.
                                    return chain.proceed(newRequest);
                                }
                            })
                            // 不记录请求内容，避免令牌和密码写入日志
                            .addInterceptor(new HttpLoggingInterceptor()
                                    .setLevel(HttpLoggingInterceptor.Level.NONE))
                            .build();
                }
            }
        }
        return httpClient;
    }
}
