/*
 * Formats epoch-millisecond strings as dates with a pattern chosen by the caller, and provides a
 * blank-string test and a leap-year test.
 */
package com.lc.shangwuting.utiltools;

import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * 处理时间格式
 */
public class TimeUtils {
    /***
     * 通过毫秒告别的字符串转换成时间格式
     *
     * @param time   毫秒类型
     * @param format 需要转换成的时间格式---如：yyyy年MM月dd日,这样获得的字符串就是2016年05月10日
     * @return
     */
    public static String getDateByMinStr(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Null, blank, "0", "000" and "0000" give an empty string instead of the epoch date. The
        // pattern is parsed before this check, so an invalid pattern throws even for blank input.
        if (isNull(time) || "0".equals(time) || "000".equals(time) || "0000".equals(time)) {
            return "";
        }
        // Long.valueOf does not trim, so input with spaces or non-digits throws
        // NumberFormatException.
        long minTime = Long.valueOf(time);
        return sdf.format(new Date(minTime));
    }


    /**
     * 判断字符串是否为空
     *
     * @param str
     * @return
     */
    public static boolean isNull(String str) {
        if (str != null) {
            str = str.trim();
        }
        return str == null || "".equals(str);
    }

    /***
     * 判断是否是闰年
     *
     * @param year
     * @return
     */
    public static boolean checkLeapYear(int year) {
        // A year divisible by 4 but not by 100, or divisible by 400: 2000 is a leap year, 1900 is
        // not.
        return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
    }


}
