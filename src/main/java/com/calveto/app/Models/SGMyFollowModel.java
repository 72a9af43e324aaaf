/*
 * Holds four int counters and a list of FollowModelRecords, each with userId, followUserId,
 * publishNum and isFollow ints plus picUrl and nickname.
 */
package com.calveto.app.Models;

import java.util.List;

public class SGMyFollowModel {


    public int total;
    public int size;
    public int current;
    public int pages;
    public List<FollowModelRecords> records;

    public class FollowModelRecords{

        public int followUserId;
        public int userId;
        public int publishNum;
        public String picUrl;
        public String nickname;
        public int isFollow;
    }
}
