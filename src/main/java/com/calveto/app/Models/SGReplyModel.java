/*
 * Holds four int counters and a list of SGReplyModelRecords. SGFindDetailAdapter shows each record
 * below its header and, on a first praise click, sets isPraise from 0 to 1 and adds one to
 * praiseNum.
 */
package com.calveto.app.Models;

import java.util.List;

public class SGReplyModel {

    public int total;
    public  int size;
    public  int current;
    public int pages;
    public List<SGReplyModelRecords> records;

    public class SGReplyModelRecords{

        public String id;
        public String content;
        public String createTime;
        public String picUrl;
        public String nickname;
        public int userId;
        /**
         * The id of the post this reply belongs to.
         */
        public String forumId;
        public int currentUserId;
        public int isPraise;
        public int praiseNum;
    }
}
