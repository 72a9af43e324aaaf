/*
 * Stores user account details and one-time flags in the private "setting" SharedPreferences file.
 * getInstance creates the instance and opens the preferences on its first call, so it must run
 * before any other method, since they all use the static sharedPreferences field. Each setter
 * writes one key synchronously through commit. String getters return the literal text "null" for a
 * missing key, and int getters return 0. Login state is judged by whether a user id is stored.
 */
package com.calveto.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SGSharedPrefUtils {

    private static final String KEY_FIRST_START = "KEY_FIRST_START";
    private static final String KEY_SHOW_WECHAT = "KEY_SHOW_WECHAT";
    private static final String SETTING = "setting";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_PHONE_NUMBER = "key_phoneNumber";
    private static final String KEY_USER_ID = "key_userId";
    private static final String KEY_PASSWORD = "KEY_PASSWORD";
    private static final String KEY_OLD_PASSWORD = "KEY_OLD_PASSWORD";
    private static final String KEY_NICK_NAME = "KEY_NICK_NAME";
    private static final String KEY_NAME = "KEY_NAME";
    private static final String KEY_ID_CARD_NUM = "KEY_ID_CARD_NUM";
    private static final String KEY_DMYX_QQ = "KEY_DMYX_QQ";
    private static final String KEY_USER_ICON = "KEY_USER_ICON";
    private static SGSharedPrefUtils sgSharedPrefUtils;
    private static SharedPreferences sharedPreferences;

    private SGSharedPrefUtils(){}

    public static SGSharedPrefUtils getInstance(Context context) {
        if (sgSharedPrefUtils == null) {
            sgSharedPrefUtils = new SGSharedPrefUtils();
            // Only the Context of the first call is used; later calls return the existing instance
            // without touching their argument.
            sharedPreferences = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        }
        return sgSharedPrefUtils;
    }

    /**
     * commit saves synchronously, blocking the calling thread until the write finishes; its
     * boolean result is ignored.
     */
    private void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Removes only the user id, which is enough to make isApplicationLogin return false; the other
     * stored values stay in place.
     */
    public void outLogin() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY_USER_ID);
        editor.commit();
    }

    private String getStringValue(String key) {
        // A missing key yields the four-character string "null", not a Java null, so callers can
        // compare it with equals without a null check.
        return sharedPreferences.getString(key, "null");
    }

    private int getIntValue(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void setUserPhoneNumber(String phoneNumber) {
        putString(KEY_PHONE_NUMBER, phoneNumber);
    }

    public String getUserPhoneNumber() {
        return getStringValue(KEY_PHONE_NUMBER);
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getUserId() {
        return getStringValue(KEY_USER_ID);
    }

    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public String getUserName() {
        return getStringValue(KEY_USER_NAME);
    }

    public boolean isApplicationLogin() {
        // True whenever any user id is stored, including an empty string; false only when the key
        // is absent or holds the text "null".
        if (getUserId().equals("null")){
            return false;
        }else {
            return true;
        }
    }

    public void setOldPassword(String oldPassword) {
        putString(KEY_OLD_PASSWORD, oldPassword);
    }

    public String getOldPassword() {
        return getStringValue(KEY_OLD_PASSWORD);
    }

    public void setPassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    public String getPassword() {
        return getStringValue(KEY_PASSWORD);
    }

    public void setIconUrl(String iconUrl) {
        putString(KEY_USER_ICON, iconUrl);
    }

    public String getIconUrl() {
        return getStringValue(KEY_USER_ICON);
    }

    public void setNickName(String nickName) {
        putString(KEY_NICK_NAME, nickName);
    }

    public String getNickName() {
        return getStringValue(KEY_NICK_NAME);
    }

    public void setName(String name) {
        putString(KEY_NAME, name);
    }

    public String getName() {
        return getStringValue(KEY_NAME);
    }

    public void setIdCardNum(String userIdCardNum) {
        putString(KEY_ID_CARD_NUM, userIdCardNum);
    }

    public String getIdCardNum() {
        return getStringValue(KEY_ID_CARD_NUM);
    }



    /**
     * Returns 0 until setApplicationStartInfo has stored 1, which lets callers detect the first
     * launch.
     */
    public int getisApplicationFirstStart() {
        return getIntValue(KEY_FIRST_START);
    }

    public void setApplicationStartInfo() {
        putInt(KEY_FIRST_START, 1);
    }

    public void setDMYXQQ(String qq) {
        putString(KEY_DMYX_QQ, qq);
    }

    public String getDMYXQQ() {
        return getStringValue(KEY_DMYX_QQ);
    }

    /**
     * Returns 0 before setApplicationFirstShowWechat has run and 1 after.
     */
    public int getIsApplicationFirstShowWechat() {
        return getIntValue(KEY_SHOW_WECHAT);
    }

    public void setApplicationFirstShowWechat() {
        putInt(KEY_SHOW_WECHAT, 1);
    }
}
