/*
 * Shows a screen for sending a text instruction to one device: an input box, a vertical list of
 * three preset phrases and a send button. getInstance stores the device number and plate number in
 * the arguments, and onCreate reads them back. onCreateView inflates the layout, lets ButterKnife
 * bind the views and then fills the phrase list, where tapping a phrase copies it into the input
 * box. Tapping send reads the stored user record and posts the text, with the user's name and id,
 * through Retrofit, then shows the server's message or an error as a toast. HttpEntity and
 * JsonContent make up the request body.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.navi.logger.Logger;
import com.jaydenxiao.common.commonutils.PreferenceUtils;
import com.jaydenxiao.common.commonutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.SetRegIdInfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.SendSMS_and_CallModel;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

public class VehicleInfoFragmentH extends BaseFragment {
    @Bind(R.id.edit_sms)
    EditText editSms;
    @Bind(R.id.commed_used_word)
    RecyclerView commedUsedWord;
    @Bind(R.id.send)
    Button send;
    /**
     * Bundle keys: param1 carries the device number and param2 the plate number, written by
     * getInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Device number from the arguments; onClick passes it to sendSMS as the phone number of the
     * request, and it stays null when no arguments were set.
     */
    private String  mDeviceNo;
    private  String mVechelNum;

    public VehicleInfoFragmentH() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param deviceNo
     * @param vechelNum
     * @return A new instance of fragment VehicleInfoFragmentH.
     */
    public static VehicleInfoFragmentH getInstance(String deviceNo,String vechelNum) {
        VehicleInfoFragmentH fragment = new VehicleInfoFragmentH();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, deviceNo);
        args.putString(ARG_PARAM2, vechelNum);
        // Arguments set here survive the system re-creating the fragment through the empty
        // constructor, which is why the values travel in the bundle and not as constructor
        // parameters.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDeviceNo = getArguments().getString(ARG_PARAM1);
            mVechelNum= getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_sms, null);
        // Binding has to come before initView, which reads the bound commedUsedWord field.
        ButterKnife.bind(this, rootView);
        initView(rootView,savedInstanceState);
        return rootView;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //把适配器添加进去
        linearLayoutManager =new LinearLayoutManager(getMyActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
         commedUsedWord.setLayoutManager(linearLayoutManager);
        // The adapter's rows write into editSms, so they rely on the binding done just before.
        commedUsedWord.setAdapter(new RecyclerViewAdapter(getMyActivity()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the generated unbind, matching the bind in onCreateView.
        ButterKnife.unbind(this);
    }
    @OnClick(R.id.send)
    public void onClick() {
        // Empty input only shows a prompt toast and sends nothing.
        if(StringUtils.isEmpty(editSms.getText().toString())){
            ToastCommonUtil.showCommonToast(getMyActivity(),"请输入内容");
        }else {
            // Reads the user record stored in preferences under Config.USER_INFO; its name and
            // user id travel with the text.
            SetRegIdInfoModel model = PreferenceUtils.getInstance().getSettingObject(Config.USER_INFO, SetRegIdInfoModel.class);
             String name = model.getReturnValue().getName();
             // Concatenating with an empty string turns the numeric id into the String that
             // JsonContent.UserId holds.
             String userId = "" + model.getReturnValue().getUserId();

            sendSMS(mDeviceNo,editSms.getText().toString(),name,userId);
        }
    }
    /**
     * Builds a body of message type tg_msgtxtDistribute whose content holds flag 29, the text, the
     * current time, the device number and the user, posts it asynchronously and reports the
     * outcome as a toast.
     */
    private void sendSMS(String phoneNumber,String topic,String name, String userId){

        // This request goes to the device hub (system property device.hub.url), not GlobalUrl.BASE_URL.
        Retrofit retrofit =HttpUtils.getInstance().getRetrofit(System.getProperty("device.hub.url", "http://127.0.0.1:8090/"),GlobalUrl.TOKEN_CHANGE);

        HttpUtils.HttpInterface httpInterface =retrofit.create(HttpUtils.HttpInterface.class);
        //创建对象
        HttpEntity httpEntity =new HttpEntity("tg_msgtxtDistribute","短信调度",new JsonContent(29,topic, TimeUtils.getTimeNow(false),null,phoneNumber,null,userId,name,null));

        Call<SendSMS_and_CallModel> call=httpInterface.sendSMS(httpEntity);

        // Retrofit on Android delivers these callbacks on the main thread, so they can show toasts
        // directly.
        call.enqueue(new Callback<SendSMS_and_CallModel>() {
            @Override
            public void onResponse(Call<SendSMS_and_CallModel> call, Response<SendSMS_and_CallModel> response) {
                // A null body, such as on a non-2xx response, says the text was not sent.
                if(response.body()!=null){
                    SendSMS_and_CallModel model=response.body();
                    // The server's own message is shown whether or not it reports success.
                    ToastCommonUtil.showCommonToast(getMyActivity(),model.getRetMsg());
                }else {
                    ToastCommonUtil.showCommonToast(getMyActivity(),"下发失败");
                }
            }

            @Override
            public void onFailure(Call<SendSMS_and_CallModel> call, Throwable t) {
                Logger.e("","failure");
                // Every failure, network errors included, is reported with the same retry message.
                ToastCommonUtil.showCommonToast(getMyActivity(),"超时，请稍后重试");
            }
        });


    }



    /**
     * Holds three fixed phrases added in the constructor; nothing changes the list afterwards, so
     * the row count is always three.
     */
    private class RecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerViewAdapter.ViewHolder>{
        private List<String> list=new ArrayList<>();
        private LayoutInflater inflaterView=null;

        public RecyclerViewAdapter(Context context){
            super(context);
            inflaterView=LayoutInflater.from(context);
            list.add("顶棚未关闭，请司机朋友关闭顶棚.");
            list.add("车辆超速，请司机朋友注意安全，减速行驶.");
            list.add("渣土车检查卡点，请司机朋友在指定区域停车，接受检查");
        }

        @Override
        public int getItemCount() {
            return list !=null ? list.size():0;
        }

        @Override
        public Object getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=inflaterView.inflate(R.layout.commed_used_word_listitem,null);
            return new RecyclerViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            holder.text_info.setText(list.get(position));
            // 点击常用语填入短信输入框
            holder.text_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time; since the list never changes, it still
                    // names the same phrase when the row is tapped.
                    editSms.setText(list.get(position));
                }
            });

        }
        public class ViewHolder extends RecyclerView.ViewHolder{
            public View rootView;
            public TextView text_info;

            public ViewHolder(View itemView){
                super(itemView);
                this.rootView=itemView;
                // Looks up the row's text view once per holder, so binding only has to set the
                // text.
                text_info= itemView.findViewById(R.id.text_info);


            }
        }
    }

//Retrofit请求用的实体类

    public class HttpEntity{
        /**
         * sendSMS sets MessageType to tg_msgtxtDistribute and TypeName to a fixed label, with the
         * payload in JsonContent.
         */
        private String MessageType;
        private String TypeName;
        private JsonContent JsonContent;

        public HttpEntity(String MessageType,String TypeName,JsonContent JsonContent){
            this.MessageType=MessageType;
            this.TypeName=TypeName;
            this.JsonContent=JsonContent;

        }
    }
    /**
     * Payload of the request; sendSMS fills Flag, Text, DateTimeStr, PhoneNum, UserId and UserName
     * and leaves FlagStr, RequestId and Operationtime null.
     */
    public class JsonContent{
        private int Flag;
        private String Text;//指令数据 短信内容
        private String DateTimeStr;
        private String FlagStr;
        private String PhoneNum;//设备号
        private String RequestId;
        private String UserId;
        private String UserName;//用户name
        private String Operationtime;
        public JsonContent(int Flag, String Text, String DateTimeStr,String FlagStr,String PhoneNum, String RequestId, String UserId,String UserName, String Operationtime){
            this.Flag= Flag;
            this.Text= Text;
            this.DateTimeStr=DateTimeStr;
            this.FlagStr=FlagStr;
            this.PhoneNum= PhoneNum;
            this.RequestId=RequestId;
            this.UserId=UserId;
            this.UserName=UserName;
            this.Operationtime=Operationtime;
        }

    }



}
