package melrivik.com.exsun.exsuntrafficlawcompany.config;

/**
 * 接口地址 : BASE_URL 取系统属性 backend.url, 默认本机的后台替身; 须以 "/api/" 结尾, 相对路径才落在 /api/ 下
 */
public class GlobalUrl {

    public static String BASE_URL = System.getProperty("backend.url", "http://127.0.0.1:8090/api/");

    /**
     * 登录时取得的令牌, 作为 Authorization 发送
     */
    public static String TOKEN_CHANGE;
}
