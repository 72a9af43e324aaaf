/*
 * Holds four int counters and a list of FindModelRecords. SGFindDetailAdapter shows one record as
 * its header: pics is parsed as a JSON string array, isFollow 1 hides following, and isPraise 0
 * means not yet praised.
 */
package com.calveto.app.Models;

import java.util.List;

public class FindModel {

    public int total;
    public int size;
    public int current;
    public int pages;
    public List<FindModelRecords> records;

    public class FindModelRecords{

        public String createTime;
        public String files;
        public String id;
        public String pics;
        public String picUrl;
        public String nickname;
        public String content;
        public String title;
        public int isFollow;
        public int isPraise;
        public int currentUserId;
        public int praiseNum;
        public int userId;
        public int commentNum;
    }
}
