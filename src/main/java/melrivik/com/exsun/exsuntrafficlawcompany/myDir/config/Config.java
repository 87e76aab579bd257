/*
 * Holds app-wide constants: storage keys for login and settings, search-radius and map-zoom
 * bounds, and a default Wuhan map position built as an AMap LatLng. It also has push message type
 * names, a fragment type enum, intent extra keys, result codes and alert type codes. Every member
 * is static and all but isLoginOK are final, so isLoginOK is the one mutable value, shared by the
 * whole process. Code reads these values directly; nothing here loads or checks them.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.config;

import com.amap.api.maps.model.LatLng;

/**
 * The ranges hold as written: the radius start 2500 lies within 100..5000, and DEF_ZoomLevel 13,
 * an int, lies within the float limits 3..19. AlertType codes and pageSize are Strings, so compare
 * them with equals, not ==.
 */
public class Config {

    /**
     * 设置界面 保存设置 键值
     */
    public static final String SETTINGTIME = "SettingTime";

    /**
     * 调试标记
     */
    public static final boolean isDebug = true;
    /**
     * 是否在登录中
     */
    public static boolean isLoginOK = false;
    /**
     * 登陆用户信息
     */
    public static final String USER_INFO = "user_info";
    /**
     * 登陆用户密码
     */
    public static final String PASSWORD = "AND_PASSWORD";

    /**
     * 登陆用户账号
     */
    public static final String USERNAME = "username";

    /**
     * 是否自动保存登录信息
     */
    public static final String IS_AUTO_SAVE_LOGIN_INFO = "save_login_info";

    /**
     * 是否自动登录
     */
    public static final String IS_AUTO_LOGIN = "auto_login";
    /**
     * 上次位置信息
     */
    public static final String LASTLOCATIONINFO = "last_location_info";


    /**
     * token
     */
    public static final String TOKEN = "token";
    /**
     * 搜索半径 滑动条初始值
     */
    public static final int radius = 2500;
    /**
     * 搜索半径 最大值
     */
    public static final int radiusMax = 5000;
    /**
     * 搜索半径 最小值
     */
    public static final int radiusMin = 100;

    /**
     * 默认武汉市 经纬度
     */
    public static final class WuHanLocation {
        /**
         * 默认武汉市 纬度
         */
        public static final double Lat = 30.56026164846333;
        /**
         * 默认武汉市 经度
         */
        public static final double Lon = 114.29845734868167;
        /**
         * Built once when WuHanLocation is initialized; LatLng takes latitude first, so Lat must
         * come before Lon.
         */
        public static final LatLng latLng = new LatLng(Lat, Lon);
    }

    /**
     * 保存所有车辆状态的键值
     */
    public static final String AllVehNum = "VehicleNumber";


    /**
     * 默认缩放等级
     */
    public static final int DEF_ZoomLevel = 13;
    /**
     * 默认最大缩放等级
     */
    public static final float ZOOM_MAX = 19;
    /**
     * 默认最小缩放等级
     */
    public static final float ZOOM_MIN = 3;

    /**
     * 百度推送属性
     */
    public static class BaiduPush_Config {

        /**
         * The push type names are plain strings, so matching an incoming value needs equals and
         * the exact case.
         */
        public static final String Message = "Message";//消息
        public static final String Task = "Task";//任务
        public static final String RollCall = "RollCall";//点名
        public static final String Setup = "Setup";//设置
        /**
         * TAG sits with the type names but is not one of them.
         */
        public static final String TAG = "BaiduPush_Config";
    }

    /**
     * ordinal() and values() follow this order, and valueOf needs the exact name, such as weifa_1.
     * Reordering or renaming changes what a stored ordinal or name maps to.
     */
    public enum FragmentType {
        weifa_1,
        baojing_1,
        licheng_1,
        baoxiutongji,
        zizhichaxun,
        baojing_2,
        weifa_2,
        lichengxinxi,
        baoxiutijiao,
        baoxiujindu,
        weifa_3,
        baojing_3,

    }


    /**
     * 页面返回时传递的标识
     */
    public static final class ReturnTransmitKeyWord {

        /**
         * Each code is the previous one plus one, giving 0, 1, 2 and 3 for CHOICE_TIME to
         * ISSHOWBACK. Inserting a constant in the middle shifts every later code.
         */
        public static final int CHOICE_TIME = 0;
        public static final int CHOICE_PAGE = CHOICE_TIME + 1;
        /**
         * VEHICELIST and ISSHOWBACK share names with String keys in TransmitKeyWord, but here they
         * are int codes, a separate set of values.
         */
        public static final int VEHICELIST = CHOICE_PAGE + 1;
        public static final int ISSHOWBACK = VEHICELIST + 1;

    }

    /**
     * Activity跳转,传数据，接收传输
     */
    public static final class TransmitKeyWord {
        /**
         * 设备id
         */
        public static final String DEVICENUM = "DEVICENUM";
        /**
         * 用户名（即车牌号）
         */
        public static final String VEHICENUM = "VEHICENUM";
        /**
         * 违法行为名称 例如“超载”
         */
        public static final String WEIFAMINGCHENG = "WEIFAMINGCHENG";
        /**
         * 违法行为id 例如“超载”
         */
        public static final String WEIFAID = "WEIFAID";
        /**
         * 保养里程 详情 携带
         */
        public static final String VEHICELIST = "VEHICELIST";
        /**
         * 传递的fragment类型
         */
        public static final String FRAGMENTTYPE = "FRAGMENTTYPE";
        /**
         * 是否隐藏返回键(true显示，false)
         */
        public static final String ISSHOWBACK = "isShowBack";
        /**
         * 标题名称
         */
        public static final String STR_TITLE = "str_Title";
        /**
         *  活动页面
         */
        public static final String fragmentType = "fragmentType";

        /**
         * 报警类型 id 超速=502003 进场=502001 出场=502002
         */
        public static final String BAOJINGLEIXING_ID = "baojingleixingid";
        /**
         * 报警类型 name 超速 、进场、出场
         */
        public static final String BAOJINGLEIXINGNAME = "baojingleixingname";


        /**
         * 开始时间
         */
        public static final String STARTTIME = "startTime";
        /**
         * 结束时间
         */
        public static final String ENDTIME = "endTime";
        /**
         * 判断传递的标题是空还是不空
         */
        public static final String ISTITLE = "isTitle";
        /**
         * 是否对上界面返回图标隐藏与不隐藏
         */
        public static final String ISBACKVISABLE ="isBackVisable";


    }

    /**
     * 警情类型
     */
    public static final class AlertType {
        // 警情 类型 进厂
        public static final String ENTERFENCE = "502001";
        // 警情 类型 出厂
        public static final String OUTFENCE = "502002";
        // 警情 类型 超速
        public static final String SPEED = "502003";

    }

    /**
     * 其他值
     */
    public static final String pageSize = "999";//页面长度

}
