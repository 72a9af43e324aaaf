/*
 * Formats millisecond timestamps as date strings and offers a substring check that tolerates a
 * null target.
 */
package com.calveto.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SGTextUtils {

    // 时间戳转换成日期字符串
    public static String stampToDate(long s, String format){
        // A new formatter is built on each call, using the default time zone and locale; an
        // invalid pattern makes the constructor throw IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(s));
    }

    public static String getDateToString(String s, String format) {
        // Long.parseLong throws NumberFormatException for non-numeric text such as "abc".
        return stampToDate(Long.parseLong(s), format);
    }

    public static String getDateToString(String s) {
        return stampToDate(Long.parseLong(s), "yyyy-MM-dd  HH:mm");
    }

    public static boolean containsString(String targetString, String string) {
        if (targetString == null) {
            return false;
        }
        // A null search string throws NullPointerException here.
        return targetString.contains(string);
    }

}
