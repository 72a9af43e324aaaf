/*
 * Holds four int counters and a list of SGGameModelRecord entries. Each record keeps its text and
 * link data as strings and its counts and flags as ints, with both id and gameId present. The
 * nested class is static, so a record needs no SGGameModel instance.
 */
package com.calveto.app.Models;

import java.util.List;

public class SGGameModel {

    public int total;
    public int size;
    public int current;
    public int pages;
    public List<SGGameModelRecord> records;

    public static class SGGameModelRecord{

        public int id;
        public String gameName;
        public String gameDesc;
        public String gameType;
        public String gameBenefits;
        public String gameWelfare;
        public String gameIcon;
        public String gamePic;
        public String iosUrl;
        public String andriodUrl;
        public String gameRemark;
        public String gameRebate;
        public String pics;
        public String reserve1;
        public String reserve2;
        public String reserve3;
        public int downloadNum;
        public int isRecommend;
        public int gameId;
    }
}
