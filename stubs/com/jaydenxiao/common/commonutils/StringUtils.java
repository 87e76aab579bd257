// Replacement in stubs/ for the StringUtils of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.commonutils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The value, or {@code defValue} when it is empty. */
    public static String getVauleString(String value, String defValue) {
        return isEmpty(value) ? defValue : value;
    }
}
