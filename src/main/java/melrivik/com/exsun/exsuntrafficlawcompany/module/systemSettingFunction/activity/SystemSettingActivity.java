/*
 * Settings screen with two actions, both sent with the token in GlobalUrl.TOKEN_CHANGE. initData
 * reads the installed version name into version and shows it. onClick dispatches on the view id:
 * it can finish, call updatePwd with the user name saved at login, or call checkVersion, which
 * sends version and reports in a toast whether a newer one exists. Every answer ends in a toast,
 * and a successful password change also clears both fields.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.systemSettingFunction.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.models.VersionJsonData;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.StringUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;

/**
 * 系统设置 : 修改密码, 检查新版本
 */
public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private EditText et_old_pwd, et_new_pwd;
    private TextView tv_update_pwd, tv_version;
    private String version;//当前版本

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        // Order matters: initData sets tv_version's text and initEvent sets its listener, and both
        // need the views found by initView.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        iv_back = findViewById(R.id.iv_back);
        et_old_pwd = findViewById(R.id.et_old_pwd);
        et_new_pwd = findViewById(R.id.et_new_pwd);
        tv_update_pwd = findViewById(R.id.tv_update_pwd);
        tv_version = findViewById(R.id.tv_version);
    }

    @Override
    protected void initData() {
        try {
            // The versionName of this package; the same value is shown in the label and sent by
            // checkVersion.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Keeps version non-null when the package cannot be found, so the label and the check
            // still work.
            version = "";
        }
        tv_version.setText("检查新版本 (当前 " + version + ")");
    }

    private void initEvent() {
        iv_back.setOnClickListener(this);
        tv_update_pwd.setOnClickListener(this);
        tv_version.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three views, so each case is picked by the id of the tapped
        // view.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_update_pwd:
                // Neither password is trimmed; both are sent as typed.
                String oldPwd = et_old_pwd.getText().toString();
                String newPwd = et_new_pwd.getText().toString();
                if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd)) {
                    ToastCommonUtil.showCommonToast(getBaseContext(), "请输入原密码和新密码");
                } else {
                    // The user name comes from the preferences, where LoginActivity stores it
                    // after a successful login; when nothing is stored, the default is sent.
                    updatePwd(PreferenceUtils.getInstance().getSettingStr(Config.USERNAME, ""), oldPwd, newPwd);
                }
                break;
            case R.id.tv_version:
                checkVersion();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void updatePwd(String username, String oldPwd, String newPwd) {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        httpInterface.updatePwd(username, oldPwd, newPwd).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseModel baseModel = response.body();
                // A null body, which Retrofit gives for a non-2xx reply, falls to the else branch
                // with a generic message.
                if (baseModel != null && baseModel.isSuccess()) {
                    ToastCommonUtil.showCommonToast(getBaseContext(), "密码修改成功");
                    // The fields are cleared only on success, so after a failure the typed values
                    // remain.
                    et_old_pwd.setText("");
                    et_new_pwd.setText("");
                } else {
                    ToastCommonUtil.showCommonToast(getBaseContext(), baseModel == null ? "密码修改失败" : baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                ToastCommonUtil.showCommonToast(getBaseContext(), "请求超时,请重新设置");
                Log.i("UpdatePwd", "请求失败");
            }
        });
    }

    /**
     * 检查新版本
     */
    private void checkVersion() {
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // Sends the version read in initData; with versionName "1.2", for example, the server is
        // asked whether anything newer than "1.2" exists.
        httpInterface.needUpdataService(version).enqueue(new Callback<VersionJsonData>() {
            @Override
            public void onResponse(Call<VersionJsonData> call, Response<VersionJsonData> response) {
                VersionJsonData data = response.body();
                // ReturnValue is checked for null before isIsUpdate is read, so a successful
                // answer without it is treated as a failed check.
                if (data == null || !data.isSuccess() || data.getReturnValue() == null) {
                    ToastCommonUtil.showCommonToast(getBaseContext(), data == null ? "检查失败" : data.getMsg());
                } else if (data.getReturnValue().isIsUpdate()) {
                    ToastCommonUtil.showCommonToast(getBaseContext(), "发现新版本 " + data.getReturnValue().getVersion() + ": " + data.getReturnValue().getContent());
                } else {
                    ToastCommonUtil.showCommonToast(getBaseContext(), "已是最新版本");
                }
            }

            @Override
            public void onFailure(Call<VersionJsonData> call, Throwable t) {
                ToastCommonUtil.showCommonToast(getBaseContext(), "请求超时,请重新检查");
                Log.i("AppUpdate", "请求失败");
            }
        });
    }
}
