package melrivik.com.exsun.exsuntrafficlawcompany.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The value, or defValue when it is empty. */
    public static String getVauleString(String value, String defValue) {
        return isEmpty(value) ? defValue : value;
    }
}
