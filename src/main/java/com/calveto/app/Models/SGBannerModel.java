/*
 * Mirrors the code, msg and data shape of BaseModel, but with data fixed to a list of
 * SGBannerModelData entries.
 */
package com.calveto.app.Models;

import java.util.List;

public class SGBannerModel {

    public String code;
    public String msg;
    public List<SGBannerModelData> data;


    public class SGBannerModelData{

        public int id;
        public int gameId;
        public String gamePic;
        public String reserve1;
        public String reserve2;
        public String reserve3;
    }
}
