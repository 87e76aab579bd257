/*
 * Logs a user in with two chained requests. Tapping the button checks the fields, and login then
 * asks the server for a token. On success the token goes into the static GlobalUrl.TOKEN_CHANGE
 * and the user name into the preferences; only after that does setRegIdInfo send the push
 * registration id with the new token. Its answer is saved as Config.USER_INFO, the custom modules
 * are restored, RoleMainActivity starts and this screen finishes. A failure at either step shows a
 * toast and leaves the user here.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.loginFunction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaydenxiao.common.commonutils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.SetRegIdInfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.models.UserJsonData;
import melrivik.com.exsun.exsuntrafficlawcompany.module.CustomModule;
import melrivik.com.exsun.exsuntrafficlawcompany.module.RoleMainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.StringUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

/**
 * 登录界面 : 登录取令牌, 上报推送注册号取用户信息, 恢复自定义模块, 进入主界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 推送服务的注册号 : 这里没有推送服务, 用一个固定的替代号
     */
    private static final String PUSH_REG_ID = "local-push-id";
    private EditText et_username, et_password;
    private Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initView must run first, because initData writes into et_username and initEvent sets a
        // listener on btn_login, both found there.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        btn_login = findViewById(R.id.btn_login);
    }

    @Override
    protected void initData() {
        // Prefills the name saved by the last successful login, or the given default when none is
        // stored.
        et_username.setText(PreferenceUtils.getInstance().getSettingStr(Config.USERNAME, ""));
    }

    private void initEvent() {
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The name is trimmed, but the password is sent exactly as typed, spaces included.
        String username = et_username.getText().toString().trim();
        String password = et_password.getText().toString();
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            ToastCommonUtil.showCommonToast(getBaseContext(), "请输入用户名和密码");
            return;
        }
        login(username, password);
    }

    /**
     * 登录
     */
    private void login(final String username, String password) {
        // Passes whatever TOKEN_CHANGE holds now; it is login itself that sets the token.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        httpInterface.loginService(username, password).enqueue(new Callback<UserJsonData>() {
            @Override
            public void onResponse(Call<UserJsonData> call, Response<UserJsonData> response) {
                UserJsonData userJsonData = response.body();
                // Retrofit gives a null body for a non-2xx reply, so that case and a refusal by
                // the server both end here, with the server's Msg when there is one.
                if (userJsonData == null || !userJsonData.isSuccess()) {
                    ToastCommonUtil.showCommonToast(getBaseContext(), userJsonData == null ? "登录失败" : userJsonData.getMsg());
                    return;
                }
                // Must be stored before setRegIdInfo runs, because that method builds its Retrofit
                // from TOKEN_CHANGE; in the other order the second request would carry the old
                // token.
                GlobalUrl.TOKEN_CHANGE = userJsonData.getReturnValue();
                // Saved only after a successful login, so initData prefills a name that worked.
                PreferenceUtils.getInstance().setSettingString(Config.USERNAME, username);
                setRegIdInfo();
            }

            @Override
            public void onFailure(Call<UserJsonData> call, Throwable t) {
                // Reached on network or conversion errors; nothing is stored.
                ToastCommonUtil.showCommonToast(getBaseContext(), "请求超时,请重新登录");
                Log.i("Login", "请求失败");
            }
        });
    }

    /**
     * 上报注册号, 返回的用户信息存为 user_info
     */
    private void setRegIdInfo() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        httpInterface.userSetRegIdInfo(PUSH_REG_ID).enqueue(new Callback<SetRegIdInfoModel>() {
            @Override
            public void onResponse(Call<SetRegIdInfoModel> call, Response<SetRegIdInfoModel> response) {
                SetRegIdInfoModel infoModel = response.body();
                if (infoModel == null || !infoModel.isSuccess()) {
                    // By this point TOKEN_CHANGE already holds the new token, yet the user stays
                    // on the login screen.
                    ToastCommonUtil.showCommonToast(getBaseContext(), infoModel == null ? "登录失败" : infoModel.getMsg());
                    return;
                }
                PreferenceUtils.getInstance().setSettingObject(Config.USER_INFO, infoModel);
                CustomModule.setCustomModule();
                startActivity(new Intent(LoginActivity.this, RoleMainActivity.class));
                // finish removes this screen from the back stack, so pressing Back on the main
                // screen does not return to login.
                finish();
            }

            @Override
            public void onFailure(Call<SetRegIdInfoModel> call, Throwable t) {
                ToastCommonUtil.showCommonToast(getBaseContext(), "请求超时,请重新登录");
                Log.i("SetRegIdInfo", "请求失败");
            }
        });
    }
}
