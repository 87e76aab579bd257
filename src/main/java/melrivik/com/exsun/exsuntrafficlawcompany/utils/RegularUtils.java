/*
 * Checks that the whole string is eleven digits: 1, then 3–9, then nine more.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils;

/**
 * 正则的工具类
 */

public class RegularUtils {

    //手机号正则验证
    public static boolean isPhoneNumber(String phoneStr) {
        String regex="[1][3-9]\\d{9}";
        return phoneStr.matches(regex);
    }
}
