// Stand-in for the com.xu.xbase base library (not published): input checks.
package com.xu.xbase.tools;

import java.util.regex.Pattern;

public class TextCheckUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An 11-digit mainland mobile number. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
