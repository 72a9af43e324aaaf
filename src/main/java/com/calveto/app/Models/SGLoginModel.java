package com.calveto.app.Models;

/**
 * 登录记录的model
 */
public class SGLoginModel {


    public String userName;         //用户帐号
    public String nickname;         //用户昵称
    public String picUrl;           //用户头像
    public String name;             //真实姓名（实名认证）
    public String idCardNum;        //身份证号(实名认证)
    public String file;          //实名认证
    public String password;         //密码
    public String oldPassword;      //修改密码用到的旧密码
    /**
     * An int here, while the follow request in SGFindDetailAdapter sends user ids as strings.
     */
    public int userId;
    public int publishNum;      //我的发布数量
    public int followNum;      //我的关注数量
    public int praiseNum;      //我的收藏数量
}
