/*
 * Holds parallel label and icon arrays for the app's feature modules. It also restores the user's
 * saved custom-module choices into preferences. setCustomModule reads the stored
 * SetRegIdInfoModel, splits its comma-separated parameter string, and writes each entry's name and
 * its index in allFunctionCustoItemTexts under position-numbered keys. clear deletes those keys
 * for positions 0 to 2, and onCreate simply runs the restore.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module;

import android.app.Activity;
import android.os.Bundle;

import com.jaydenxiao.common.commonutils.PreferenceUtils;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.models.SetRegIdInfoModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;

/**
 * 设置自定义三个模块
 */

public class CustomModule extends Activity {

    /**
     * Indexed in parallel with allFunctionModuleChecked: 12 labels, with "自定义" last. The position
     * found here is what gets stored as flagNum.
     */
    public static final String[] allFunctionCustoItemTexts = {"查车", "数据统计", "报修", "资质查询",
            "消息", "历史查询", "报警统计", "违法统计", "里程统计", "电子围栏", "企业信息", "自定义"};
    public static final int[] allFunctionModuleChecked = {R.drawable.bigicon_bt_one_nor, R.drawable.bigicon_bt_twelve_nor, R.drawable.bigicon_bt_eleven_nor,
            R.drawable.bigicon_bt_two_nor, R.drawable.bigicon_bt_three_nor, R.drawable.bigicon_bt_six_nor,
            R.drawable.bigicon_bt_five_nor, R.drawable.bigicon_bt_seven_nor, R.drawable.bigicon_bt_eight_nor,
            R.drawable.bigicon_bt_nine_nor, R.drawable.bigicon_bt_ten_nor, R.drawable.bigicon_bt_thirteen_nor};

    /**
     * 自定义模块
     */
    public static final String[] allRadioButtonItemTexts = {"查车", "数据统计", "报修", "资质查询",
            "消息", "历史查询", "报警统计", "违法统计", "里程统计", "电子围栏", "企业信息"};
    /**
     * These two icon arrays and allRadioButtonItemTexts have 11 entries each, in the same order as
     * the first 11 labels above, so one index selects the matching label, selected icon and normal
     * icon.
     */
    public static final int[] allRadioButtonChecked = {R.drawable.icon_bt_one_sel, R.drawable.icon_bt_twelve_sel, R.drawable.icon_bt_eleven_sel,
            R.drawable.icon_bt_two_sel, R.drawable.icon_bt_three_sel, R.drawable.icon_bt_six_sel,
            R.drawable.icon_bt_five_sel, R.drawable.icon_bt_seven_sel, R.drawable.icon_bt_eight_sel,
            R.drawable.icon_bt_nine_sel, R.drawable.icon_bt_ten_sel};
    public static final int[] allRadioButtonUnChecked = {R.drawable.icon_bt_one_nor, R.drawable.icon_bt_twelve_nor, R.drawable.icon_bt_eleven_nor,
            R.drawable.icon_bt_two_nor, R.drawable.icon_bt_three_nor, R.drawable.icon_bt_six_nor,
            R.drawable.icon_bt_five_nor, R.drawable.icon_bt_seven_nor, R.drawable.icon_bt_eight_nor,
            R.drawable.icon_bt_nine_nor, R.drawable.icon_bt_ten_nor};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomModule();
    }

    /**
     * 设置自定义
     */
    public static void setCustomModule() {
        SetRegIdInfoModel infoModel = PreferenceUtils.getInstance().getSettingObject(Config.USER_INFO, SetRegIdInfoModel.class);
        if (infoModel.getReturnValue() != null) {
            if (infoModel.getReturnValue().getUserSet() != null) {
                String UserSet = infoModel.getReturnValue().getUserSet().getParameters();
                if (UserSet != null && !UserSet.isEmpty()) {
                    // Example: "查车,消息,企业信息" stores rb_Name0="查车", flagNum0=0; rb_Name1="消息",
                    // flagNum1=4; rb_Name2="企业信息", flagNum2=10.
                    String[] arrUserSet = UserSet.split(",");
                    for (int i = 0; i < arrUserSet.length; i++) {
                        for (int j = 0; j < CustomModule.allFunctionCustoItemTexts.length; j++) {//获得上次选择的模块数
                            // Written inside the inner loop, so the same value is stored once per
                            // label; the end result is one name per position i.
                            PreferenceUtils.getInstance().setSettingString("rb_Name" + i, arrUserSet[i]);
                            // If an entry matches no label, flagNum for that position is not
                            // written and keeps whatever an earlier run stored.
                            if (arrUserSet[i].equals(CustomModule.allFunctionCustoItemTexts[j])) {
                                PreferenceUtils.getInstance().setSettingInt("flagNum" + i, j);
                            }
                        }
                    }
                }
            } else {
                // Runs only when the user-set object is missing. A null ReturnValue, or an empty
                // parameter string, leaves the stored slots untouched.
                clear();
            }
        }
    }

    /**
     * Removes only positions 0 to 2. Entries at position 3 or above written by setCustomModule
     * stay in preferences.
     */
    public static void clear() {
        PreferenceUtils.getInstance().removeKey("rb_Name0");
        PreferenceUtils.getInstance().removeKey("rb_Name1");
        PreferenceUtils.getInstance().removeKey("rb_Name2");
        PreferenceUtils.getInstance().removeKey("flagNum0");
        PreferenceUtils.getInstance().removeKey("flagNum1");
        PreferenceUtils.getInstance().removeKey("flagNum2");
    }
}
