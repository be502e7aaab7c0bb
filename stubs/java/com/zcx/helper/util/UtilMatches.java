/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: the checks of the consultation and letter forms.
 */
package com.zcx.helper.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class UtilMatches {

    /** A mainland mobile number: 11 digits, 1 then 3 to 9. */
    public static boolean checkMobile(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    public static boolean checkEmail(String text) {
        return text != null && text.matches("[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
    }

    /**
     * A resident ID number: 18 characters with a real birth date and the GB 11643 check character
     * at the end, or the old form of 15 digits with a real birth date in the 1900s.
     */
    public static boolean checkIdentity(String text) {
        if (text == null) {
            return false;
        }
        if (text.matches("\\d{15}")) {
            return isDate("19" + text.substring(6, 12));
        }
        if (!text.matches("\\d{17}[\\dXx]") || !isDate(text.substring(6, 14))) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(text.charAt(17));
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
