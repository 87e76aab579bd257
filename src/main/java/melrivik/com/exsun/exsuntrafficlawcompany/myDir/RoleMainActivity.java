/*
 * Sets the role_avtivity_main layout, then at once starts TestActivity and finishes itself, so
 * this screen only passes the user on. initData is empty. QuitHintDialog shows a confirm dialog
 * whose positive button asks MyApplication to finish all activities; if that throws, it finishes
 * this activity and ends the process.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import melrivik.com.exsun.exsuntrafficlawcompany.MyApplication;
import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragmentActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.TestActivity;

/**
 * Description : 角色目录
 */

public class RoleMainActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.role_avtivity_main);
        // initView has already called finish(), so initData runs on an activity that is finishing.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // 直接跳转到 TestActivity 并关闭当前页面
        Intent intent = new Intent(this,TestActivity.class);
        startActivity(intent);
        // Finishing here takes this activity off the back stack, so Back from TestActivity does
        // not return to it.
        finish();
    }

    @Override
    protected void initData() {

    }

    public void QuitHintDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this).setMessage("确定退出武汉渣土工程服务?").setTitle("武汉渣土工程服务").setIcon(R.mipmap.ic_launcher)// 设置对话框标题
                .setPositiveButton("确定",// 确定按钮的响应事件
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    MyApplication.getApp().finishAllActivity();
                                } catch (Exception e) {
                                    // Reached only if finishAllActivity throws; System.exit(0)
                                    // then ends the whole process.
                                    finish();
                                    System.exit(0);
                                }
                            }
                        }).setNegativeButton("取消",// 取消按钮的响应事件
                        new DialogInterface.OnClickListener() {
                            // Does nothing; the dialog closes by itself when a button is pressed.
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        });
        b.create().show();
    }

}
