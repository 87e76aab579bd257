/*
 * Shows a screen of shortcuts for a vehicle's detail pages. A tap on one of the eight this rows
 * hands that row's position back to the caller as an "index" extra and closes the screen. A tap on
 * one of the six all rows opens FragmentContainActivity with a module name and leaves this screen
 * open underneath. A tap on root just closes the screen.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.module.FragmentContainActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.TitleUtil;

public class SearchAllActivity extends BaseActivity {
    @Bind(R.id.this_0)
    TextView this0;
    @Bind(R.id.this_1)
    TextView this1;
    @Bind(R.id.this_2)
    TextView this2;
    @Bind(R.id.this_3)
    TextView this3;
    @Bind(R.id.this_4)
    TextView this4;
    @Bind(R.id.this_5)
    TextView this5;
    @Bind(R.id.this_6)
    TextView this6;
    @Bind(R.id.this_7)
    TextView this7;
    @Bind(R.id.this_)
    TableLayout this_;
    @Bind(R.id.all_0)
    TextView all0;
    @Bind(R.id.all_1)
    TextView all1;
    @Bind(R.id.all_2)
    TextView all2;
    @Bind(R.id.all_3)
    TextView all3;
    @Bind(R.id.all_4)
    TextView all4;
    @Bind(R.id.all_5)
    TextView all5;
    @Bind(R.id.root)
    RelativeLayout root;

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound below, because each binding is required.
        return R.layout.activity_searchall;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        SetStatusBarColor();
        new TitleUtil(this).setCenterTvText("全部");

    }

    @Override
    public void initData() {

    }


    /**
     * One handler serves all sixteen clickable ids. The first switch turns the eight this rows
     * into a result index, and any click still at 999 falls through to the second switch.
     */
    @OnClick({R.id.all_0, R.id.all_1, R.id.all_2, R.id.all_3, R.id.all_4, R.id.all_5, R.id.this_0, R.id.this_1, R.id.this_2, R.id.this_3, R.id.this_4, R.id.this_5, R.id.this_6, R.id.this_7, R.id.root, R.id.this_})
    public void onClick(View view) {
        // 999 is the sentinel for "no index chosen". VehicleDetailActivity uses the same value as
        // the default when it reads the extra, so both sides must keep it in step.
        int index = 999;
        switch (view.getId()) {
            case R.id.root:
                // finish only schedules closing, and control continues below. The second switch
                // has no case for root, so nothing else starts.
                finish();
                break;
            case R.id.this_0:
                index = 0;
                break;
            case R.id.this_1:
                index = 1;
                break;
            case R.id.this_2:
                index = 2;
                break;
            case R.id.this_3:
                index = 3;
                break;
            case R.id.this_4:
                index = 4;
                break;
            case R.id.this_5:
                index = 5;
                break;
            case R.id.this_6:
                index = 6;
                break;
            case R.id.this_7:
                index = 7;
                break;
        }

        // Example: tapping this_3 sets index 3, so the caller receives index 3 and moves its pager
        // to the fourth page.
        if (index != 999) {
            Intent intent = new Intent();
            intent.putExtra("index", index);
            // The result code is 0. The caller reads only the extras, not this code.
            setResult(0, intent);
            finish();
        } else {
            if (index == 998) {
                setResult(0, null);
                finish();
            }
            // The intent is built for every click that reaches here, including root and this_, but
            // it is started only for the six all ids.
            Intent intent = new Intent(SearchAllActivity.this, FragmentContainActivity.class);
            switch (view.getId()) {
                case R.id.all_0:
                    intent.putExtra("moduleStr", "历史查询");
                    startActivity(intent);
                    break;
                case R.id.all_1:
                    intent.putExtra("moduleStr", "报警统计");
                    startActivity(intent);
                    break;
                case R.id.all_2:
                    intent.putExtra("moduleStr", "违法统计");
                    startActivity(intent);
                    break;
                case R.id.all_3:
                    intent.putExtra("moduleStr", "里程统计");
                    startActivity(intent);
                    break;
                case R.id.all_4:
                    intent.putExtra("moduleStr", "资质查询");
                    startActivity(intent);
                    break;
                case R.id.all_5:
                    intent.putExtra("moduleStr", "报修");
                    startActivity(intent);
                    break;
            }
        }

    }
}
