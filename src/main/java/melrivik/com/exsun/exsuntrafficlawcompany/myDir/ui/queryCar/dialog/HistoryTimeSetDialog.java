/*
 * Shows a dialog-styled screen where the user picks a start time, an end time and a speed limit
 * for a history query, then returns them to the caller. initData seeds the fields from intent
 * extras "startTime", "endTime" and "speed" and builds two time pickers and a speed picker. The
 * pickers write their choices into the shared strStartTime, strEndTime and strSpeed fields and the
 * visible views. The OK branch of the shared click listener validates those values, notifies an
 * optional OkClickListener, and returns them as extras "start", "end" and "speed" with RESULT_OK.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.jaydenxiao.common.commonutils.MathUtils;

import java.util.ArrayList;
import java.util.Date;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;

public class HistoryTimeSetDialog extends Activity {

    private EditText mEditStart, mEditEnd;
    private Button mCancleBtn, mOkBtn;
    private TextView speed;
    /**
     * Optional callback; when it is null, the caller only gets the values through the activity
     * result.
     */
    private OkClickListener mBtnListener;
    /**
     * Kept so a second warning is not shown while one is already visible.
     */
    public ToastDialog mAutoDialog;
    private TimePickerView timePickerView_Start;
    private TimePickerView timePickerView_End;
    /**
     * Holds what is shown in mEditStart, so the returned value matches the field text.
     */
    private String strStartTime;
    private String strEndTime;
    private String strSpeed;
    private OptionsPickerView optionsPickerView_Speed;
    private ArrayList<String> speedList = new ArrayList<>();
    private RelativeLayout root_view;

    /**
     * The "-1" is replaced in initData by the "speed" extra, or by "0" when that extra is absent.
     */
    public HistoryTimeSetDialog() {
        this.strSpeed = "-1";
    }

    /**
     * initView must run before initData, because initData writes into the views that initView
     * looks up.
     */
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.history_timeset_dialog);
        initView();
        initData();
    }

    protected void initView() {
        root_view = findViewById(R.id.root_view);
        mEditStart = findViewById(R.id.start_time);
        mEditEnd = findViewById(R.id.end_time);
        speed = findViewById(R.id.speed);
        speed.setOnClickListener(mOnClickListener);
        mCancleBtn = findViewById(R.id.btn_cancle);
        mOkBtn = findViewById(R.id.btn_ok);
        mCancleBtn.setOnClickListener(mOnClickListener);
        mOkBtn.setOnClickListener(mOnClickListener);
        mEditStart.setOnClickListener(mOnClickListener);
        mEditEnd.setOnClickListener(mOnClickListener);
        root_view.setOnClickListener(mOnClickListener);
    }

    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // getExtras() is used directly, so the launching intent has to carry an extras bundle.
        strStartTime = extras.getString("startTime", "1970-1-1 10:00");
        strEndTime = extras.getString("endTime", "1970-1-1 10:00");
        strSpeed = extras.getString("speed", "0");
        timePickerView_Start = new TimePickerView(this, TimePickerView.Type.ALL);
        timePickerView_Start.setTime(TimeUtils.getDateByStr(strStartTime));
        timePickerView_Start.setCyclic(false);
        timePickerView_Start.setCancelable(true);
        timePickerView_Start.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picker's date is formatted to minute precision, slashes become dashes, and
                // ":00" is added for seconds, which is the string format later passed to
                // getTimeStampFromString.
                strStartTime = TimeUtils.getTime(date.getTime(), TimeUtils.DEFAULT_DATE_MIN_FORMAT).replaceAll("/", "-") + ":00";
                mEditStart.setText(strStartTime);
            }
        });
        // The incoming extra is shown as given until the user picks a new time.
        mEditStart.setText(strStartTime);
        timePickerView_End = new TimePickerView(this, TimePickerView.Type.ALL);
        timePickerView_End.setTime(TimeUtils.getDateByStr(strEndTime));
        timePickerView_End.setCyclic(false);
        timePickerView_End.setCancelable(true);
        timePickerView_End.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                strEndTime = TimeUtils.getTime(date.getTime(), TimeUtils.DEFAULT_DATE_MIN_FORMAT).replaceAll("/", "-") + ":00";
                mEditEnd.setText(strEndTime);
            }
        });
        mEditEnd.setText(strEndTime);
        // "-1" means no speed filter, shown as "不屏蔽"
        if ("-1".equals(strSpeed))
            strSpeed = "不屏蔽";
        speed.setText(strSpeed);
        // The list order fixes the meaning of each picker index used in the switch below.
        speedList = initListData();
        optionsPickerView_Speed = new OptionsPickerView<String>(this);
        optionsPickerView_Speed.setPicker(speedList);
        optionsPickerView_Speed.setTitle("选择速度");
        optionsPickerView_Speed.setCyclic(false);
        optionsPickerView_Speed.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3) {
                speed.setText(speedList.get(option1));
                // The index is mapped to the numeric string that is sent back; for example, index
                // 3 gives "60", and index 6 gives "-1" for no filter.
                switch (option1) {
                    case 0:
                        strSpeed = "0";
                        break;
                    case 1:
                        strSpeed = "5";
                        break;
                    case 2:
                        strSpeed = "30";
                        break;
                    case 3:
                        strSpeed = "60";
                        break;
                    case 4:
                        strSpeed = "80";
                        break;
                    case 5:
                        strSpeed = "90";
                        break;
                    case 6:
                        strSpeed = "-1";
                        break;
                }
                if ("-1".equals(speedList.get(option1)))
                    speed.setText("不屏蔽");
                else
                    speed.setText(speedList.get(option1));
            }
        });
    }

    /**
     * One listener handles every clickable view, dispatching by view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                // A tap on the outer root view closes the screen without setting a result, like
                // Cancel.
                case R.id.root_view:
                    finish();
                    break;
                case R.id.start_time:
                    timePickerView_Start.show();
                    break;
                case R.id.end_time:
                    timePickerView_End.show();
                    break;
                case R.id.speed:
                    optionsPickerView_Speed.show();
                    break;
                // Cancel finishes without calling setResult, so the caller receives
                // Activity.RESULT_CANCELED.
                case R.id.btn_cancle:
                    finish();
                    break;
                case R.id.btn_ok:


                    // Both text fields must pass MathUtils.isStringLegal before any time parsing
                    // is attempted.
                    if (!MathUtils.isStringLegal(mEditStart.getText().toString())
                            || !MathUtils.isStringLegal(mEditEnd.getText().toString())) {

                        // While this screen's warning is showing, further taps do nothing instead
                        // of stacking another dialog.
                        if (mAutoDialog != null && mAutoDialog.isShowing())
                            return;
                        mAutoDialog = new ToastDialog(HistoryTimeSetDialog.this, "时间不能为空");
                        mAutoDialog.show();
                        return;
                    }

                    // Slashes are normalised to dashes so that both typed and picked formats parse
                    // the same way.
                    long startTime = TimeUtils.getTimeStampFromString(mEditStart.getText().toString().replaceAll("/", "-"));
                    long endTime = TimeUtils.getTimeStampFromString(mEditEnd.getText().toString().replaceAll("/", "-"));
                    // Equal times are rejected as well, so the range must have a positive length.
                    if (endTime <= startTime) {
                        if (mAutoDialog != null && mAutoDialog.isShowing())
                            return;
                        mAutoDialog = new ToastDialog(HistoryTimeSetDialog.this, "请选择正确的时间!");
                        mAutoDialog.show();
                        return;
                    }

                    // The listener gets speed as an int: the no-filter label maps to -1, and any
                    // other value is parsed. A picked index 6 already holds "-1", which also
                    // parses to -1.
                    if (mBtnListener != null)
                        mBtnListener.onClick(v, strStartTime, strEndTime,
                                "不屏蔽".equals(strSpeed) ? -1 : Integer.parseInt(strSpeed));

                    Intent intent = new Intent();
                    intent.putExtra("start", strStartTime);
                    intent.putExtra("end", strEndTime);
                    // The result extra always uses "-1" rather than the label, matching the
                    // incoming "speed" extra convention that initData turns into the label.
                    if ("不屏蔽".equals(strSpeed))
                        strSpeed = "-1";
                    intent.putExtra("speed", strSpeed);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }

        }
    };


    /**
     * Returns a new list on each call; entries must stay aligned with the cases in the speed
     * switch.
     */
    public ArrayList<String> initListData() {
        ArrayList<String> speedOptions = new ArrayList<>();


        speedOptions.add("0km/h 以内");
        speedOptions.add("5km/h 以内");
        speedOptions.add("30km/h 以内");
        speedOptions.add("60km/h 以内");
        speedOptions.add("80km/h 以内");
        speedOptions.add("90km/h 以内");
        speedOptions.add("不屏蔽");

        return speedOptions;
    }


    /**
     * Stores the callback invoked on a valid OK press; passing null disables it.
     */
    public void setOkBtnListener(OkClickListener listener) {
        mBtnListener = listener;
    }

    /**
     * Receives the clicked view, both time strings, and the speed, where -1 means no filter.
     */
    public interface OkClickListener {
        public void onClick(View view, String startTime, String endTime, int speed);
    }

}
