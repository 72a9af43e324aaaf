/*
 * Plain holder of string fields plus an int showBtn; imgw and imgh are kept as strings, not
 * numbers.
 */
package com.calveto.app.Models;

public class SGAlertInfoModel {

    public String id;
    public String type;
    public String title;
    public String other;
    public String deviceType;
    public String appUrl;
    public String version;
    public int showBtn;
    public String btntitle;
    public String imgUrl;
    public String qq;
    public String imgw;
    public String imgh;
}
