// Replacement in stubs/ for the MathUtils of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.commonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {

    /** The number in {@code value} rounded half-up to {@code scale} decimal places. */
    public static double scaleDecimal(String value, int scale) {
        return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** True for a string with some text that is not "null". */
    public static boolean isStringLegal(String str) {
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }
}
