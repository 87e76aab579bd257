/*
 * Form for reporting a vehicle for repair. getInstance packs the plate and a title flag into the
 * arguments and onCreate reads them back. initView then shows or hides the title and, when a plate
 * was given, fills it in and locks the field. Tapping submit checks both fields and posts a
 * HttpRequestEntityRepairs stamped with the current time; on success the contact field is cleared
 * and SubmitSuccessHint opens, and otherwise a toast is shown.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.repairsFunction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseFragment;
import melrivik.com.exsun.exsuntrafficlawcompany.config.GlobalUrl;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget.MyTitleUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.HttpUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.StringUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.ToastCommonUtil;
import melrivik.com.exsun.exsuntrafficlawcompany.widgets.hint.SubmitSuccessHint;

/**
 * 自助报修: reports a vehicle for repair (plate and contact number) with POST /api/Repair/AddInfo.
 * With a vehicle number the plate is fixed; without one (null) the user types it.
 */
public class RepairsFragment extends BaseFragment implements View.OnClickListener {

    private String vehicleNo;
    private boolean isTitle;
    private EditText chepaihao;
    private EditText lianxifangshi;

    /**
     * @param vehicleNo plate of the vehicle, or null to let the user type it.
     * @param isTitle   whether the form shows its own title bar.
     */
    public static RepairsFragment getInstance(String vehicleNo, boolean isTitle) {
        // Passing the values as arguments rather than fields lets the framework restore them when
        // it recreates the fragment.
        RepairsFragment fragment = new RepairsFragment();
        Bundle args = new Bundle();
        args.putString("VEHICENUM", vehicleNo);
        args.putBoolean("isTitle", isTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, vehicleNo stays null and isTitle false, which gives an editable plate
        // and no title bar.
        if (getArguments() != null) {
            vehicleNo = getArguments().getString("VEHICENUM");
            isTitle = getArguments().getBoolean("isTitle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repairs, container, false);
        // Called here because the form's views exist only once inflated; initData and initEvent
        // are empty and never called.
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        MyTitleUtil title = view.findViewById(R.id.title);
        title.setCenterText("自助报修");
        title.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        chepaihao = view.findViewById(R.id.chepaihao);
        lianxifangshi = view.findViewById(R.id.lianxifangshi);
        // Disabling the field keeps a given plate fixed; onClick reads the field, so the fixed
        // plate is the one sent.
        if (!StringUtils.isEmpty(vehicleNo)) {
            chepaihao.setText(vehicleNo);
            chepaihao.setEnabled(false);
        }
        view.findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so a field holding only spaces reaches the check as an empty
        // string.
        String plate = chepaihao.getText().toString().trim();
        String tel = lianxifangshi.getText().toString().trim();
        if (StringUtils.isEmpty(plate) || StringUtils.isEmpty(tel)) {
            ToastCommonUtil.showCommonToast(getMyActivity(), "请填写车牌号和联系方式");
            return;
        }
        // A new Retrofit is built for each submit from the current TOKEN_CHANGE, so the token set
        // at login is picked up.
        Retrofit retrofit = HttpUtils.getInstance().getRetrofit(GlobalUrl.BASE_URL, GlobalUrl.TOKEN_CHANGE);
        HttpUtils.HttpInterface httpInterface = retrofit.create(HttpUtils.HttpInterface.class);
        // RepairDate is the device time at the moment of the tap, taken from
        // TimeUtils.getTimeNow(false).
        Call<BaseModel> call = httpInterface.repairs(new HttpRequestEntityRepairs(plate, tel, TimeUtils.getTimeNow(false)));
        call.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // A null body, which Retrofit gives for a non-2xx reply, counts as a failure just
                // as IsSuccess false does.
                if (response.body() != null && response.body().isSuccess()) {
                    // Only the contact field is cleared; the plate stays as entered.
                    lianxifangshi.setText("");
                    startActivity(new Intent(getMyActivity(), SubmitSuccessHint.class).putExtra("hintText", "报修提交成功"));
                } else {
                    ToastCommonUtil.showCommonToast(getMyActivity(), "报修提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                ToastCommonUtil.showCommonToast(getMyActivity(), "超时，请稍后重试");
            }
        });
    }

    /**
     * Body of POST /api/Repair/AddInfo: the fields of a repair record; the server sets its state.
     */
    public static class HttpRequestEntityRepairs {
        /**
         * Set once by the constructor; the class has no getters.
         */
        String VehicleNo;
        String ContactTel;
        String RepairDate;

        public HttpRequestEntityRepairs(String vehicleNo, String contactTel, String repairDate) {
            VehicleNo = vehicleNo;
            ContactTel = contactTel;
            RepairDate = repairDate;
        }
    }
}
