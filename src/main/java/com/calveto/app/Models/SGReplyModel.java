package com.calveto.app.Models;

import java.util.List;

/**
 * One page of replies. SGFindDetailAdapter shows them after its header row.
 */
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
         * Sent as the id when a reply is praised.
         */
        public String forumId;
        public int currentUserId;
        public int isPraise;
        public int praiseNum;
    }
}
