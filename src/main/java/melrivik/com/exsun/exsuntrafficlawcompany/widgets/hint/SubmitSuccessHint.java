/*
 * Shows a confirmation screen: after the layout is inflated, it displays the text passed in the
 * launching intent's "hintText" extra and closes itself when the title image is tapped.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.widgets.hint;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;

/**
 * 提交成功提示
 */
public class SubmitSuccessHint extends BaseActivity {

    private ImageView submit_success_title_back_iv;
    private TextView tv_hint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or findViewById finds no views and returns null.
        setContentView(R.layout.activity_submit_hint);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        submit_success_title_back_iv = findViewById(R.id.submit_success_title_back_iv);
        tv_hint = findViewById(R.id.tv_hint);
    }

    @Override
    protected void initData() {
        // With no "hintText" extra, getStringExtra returns null and the text view shows nothing.
        tv_hint.setText(getIntent().getStringExtra("hintText"));
    }

    private void initEvent() {
        submit_success_title_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the activity that started it.
                finish();
            }
        });
    }

}
