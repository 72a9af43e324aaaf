package com.calveto.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SGTextUtils {

    // 时间戳转换成日期字符串
    public static String stampToDate(long s, String format){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String getDateToString(String s, String format) {
        Long l = new Long(s);
        String res = stampToDate(l, format);
        return res;
    }

    public static String getDateToString(String s) {
        Long l = new Long(s);
        String res = stampToDate(l, "yyyy-MM-dd  HH:mm");
        return res;
    }

    public static boolean containsString(String targetString, String string) {
        if (targetString == null) {
            return false;
        }
        return targetString.contains(string);
    }

}
