/*
 * Holds four int counters and a list of RecommendModelRecords, each a set of string fields plus an
 * int number. The nested class is static, so records are built without an outer instance.
 */
package com.calveto.app.Models;

import java.util.List;

public class RecommendModel {

    public int total;
    public  int size;
    public  int current;
    public int pages;
    public List<RecommendModelRecords> records;

    public static class RecommendModelRecords{
        public String id;
        public String showUrl;
        public String htmlCode;
        public String title;
        public String titleUrl;
        public String author;
        public String authorUrl;
        public String detail;
        public int number;
        public String releaseTime;
    }
}
