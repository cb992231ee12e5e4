// Stand-in for the com.xu.xbase base library (not published): number formatting.
package com.xu.xbase.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {
    /** The value with two decimals, rounded half up. */
    public static String getDecimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
