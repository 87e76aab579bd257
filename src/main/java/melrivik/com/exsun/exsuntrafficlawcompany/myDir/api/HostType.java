/*
 * Int constants 1 to 3 name the request host types, and TYPE_COUNT equals their number, 3.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.api;

/**
 * 请求 host 类型
 */

public class HostType {
    public final static int NETEASE_NEWS_VIDEO=1;
    public final static int GANK_GIRL_PHOTO=2;
    public final static int NEWS_DETAIL_HTML_PHOTO=3;
    public final static int TYPE_COUNT=3;
}
