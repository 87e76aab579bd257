/*
 * Screen that only inflates the activity_navigation3_d layout when it is created; its initView and
 * initData hooks from BaseActivity are empty, so it sets up no views or data.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity;

import android.os.Bundle;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseActivity;

public class Navigation3DActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_navigation3_d);


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
