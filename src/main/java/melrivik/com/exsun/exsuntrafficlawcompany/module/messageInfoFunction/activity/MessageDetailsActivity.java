/*
 * Shows the details of one message notification, taken from the extras that the message list puts
 * in its launch intent. onCreate binds the views first, then the back-button listener, then fills
 * the views. That order matters because filling them can start a network request whose reply
 * writes into the receive-time view. For an unread message the receive time comes from the server
 * rather than from the intent. The back button finishes the screen with a result so the list can
 * reload.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.message.MessageState;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.StringUtils;

/**
 * 消息通知的详细信息界面
 */
public class MessageDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView message_detail_title_back_iv;
    private TextView message_receive_name;
    private TextView message_create_name;
    private TextView message_time_publish;
    private TextView message_time_receive;
    private TextView message_content;
    private String receiveName;
    private String createName;
    private String content;
    /**
     * Message id sent to the server for an unread message; it is 0 when the intent has no "id"
     * extra.
     */
    private int id;
    private String publishTime;
    private String ReceiveTime;
    /**
     * Defaults to true when the extra is absent, so a missing flag shows the intent's receive time
     * and sends no request.
     */
    private boolean isRead;
    private int REFRESH = 1;//返回刷新界面标记。

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void initView() {
        message_detail_title_back_iv = findViewById(R.id.message_detail_title_back_iv);
        message_receive_name = findViewById(R.id.message_receive_name);
        message_create_name = findViewById(R.id.message_create_name);
        message_time_publish = findViewById(R.id.message_time_publish);
        message_time_receive = findViewById(R.id.message_time_receive);
        message_content = findViewById(R.id.message_content);

    }

    @Override
    protected void initData() {
        //ListView Item点击事件，传递接收数据的名称、发布者的名称、内容、时间
        receiveName = getIntent().getStringExtra("ReceiveName");
        createName = getIntent().getStringExtra("CreateName");
        content = getIntent().getStringExtra("Content");
        id = getIntent().getIntExtra("id", 0);
        publishTime = getIntent().getStringExtra("PublishTime");
        ReceiveTime = getIntent().getStringExtra("ReceiveTime");
        isRead = getIntent().getBooleanExtra("IsRead", true);

        message_receive_name.setText(receiveName);
        message_create_name.setText(createName);
        message_time_publish.setText(publishTime);
        if (isRead) {
            message_time_receive.setText(ReceiveTime);
        } else {
            //未读消息：向服务器请求接收时间
            messageDetailState();
        }
        message_content.setText(content);

    }

    /*消息通知接收回调处理*/
    private void messageDetailState() {
        // A new Retrofit client and service interface are built on each call. Retrofit runs
        // enqueue callbacks on the Android main thread, so onResponse can set view text directly.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        Call<MessageState> call = httpInterface.messageDetailState(id);
        call.enqueue(new retrofit2.Callback<MessageState>() {
            @Override
            public void onResponse(Call<MessageState> call, Response<MessageState> response) {
                // Only a non-null body with a non-empty return value is shown. Otherwise, and on
                // failure, the receive-time view keeps no text, because initData sets it only for
                // read messages.
                if (response.body() != null && !StringUtils.isEmpty(response.body().getReturnValue())) {
                    message_time_receive.setText(response.body().getReturnValue());
                    Log.i("MessageState", response.body().getReturnValue());
                }

            }

            @Override
            public void onFailure(Call<MessageState> call, Throwable t) {
                Log.i("MessageState", "请求失败");
            }
        });

    }

    private void initEvent() {
        message_detail_title_back_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_detail_title_back_iv:
                //返回刷新界面。
                Intent intent = getIntent();
                // The result code 1 equals Activity.RESULT_FIRST_USER, and the data returned is
                // the launch intent itself.
                setResult(REFRESH, intent);
                finish();
                break;
        }
    }
}
