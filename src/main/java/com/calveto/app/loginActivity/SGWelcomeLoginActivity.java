/*
 * Welcome-back login screen: shows the stored phone number masked and logs in again with the
 * stored user name and password. It can also switch to SGInputPhoneNumberLoginActivity for another
 * number. A successful login repeats the storage steps of SGInputPassWordActivity, overwriting the
 * saved fields with the server's values, then sends RECEIVE_LOGIN and closes.
 */
package com.calveto.app.loginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.Models.SGLoginModel;
import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SGWelcomeLoginActivity extends SGBaseActivity {

  /**
   * Broadcast action sent by both login screens after the user fields are saved.
   */
  public static final String RECEIVE_LOGIN = "com.calveto.game.RECEIVE_LOGIN";

  @BindView(R.id.welcome_login_user_phoneNumber_TV) TextView userPhoneNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome_login);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    // The literal text "null" counts as no stored user, and the label then keeps its layout text.
    if ("null".equals(sgSharedPrefUtils.getUserName())) {//不存在用户信息
    } else {
      //存在用户信息
      String phoneNumber = sgSharedPrefUtils.getUserName();
      // Masks the middle four digits: "12345678901" becomes "123" + "****" + "8901" =
      // "123****8901". Characters past the eleventh are dropped, and shorter values are shown
      // unmasked.
      if (phoneNumber.length() >= 11) {
        phoneNumber =
            phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
      }
      userPhoneNumber.setText(phoneNumber);
    }
  }

  @OnClick(R.id.welcome_login_user_use_otherPhoneNumber_login)
  public void otherPhoneNumberLogin() {
    Intent intent = new Intent(this, SGInputPhoneNumberLoginActivity.class);
    startActivity(intent);
    // Closing this screen keeps it out of the back stack behind the phone number screen.
    finish();
  }

  @OnClick(R.id.welcome_login_user_phoneNumber_login_button)
  public void phoneNumberLoginClick() {
    userLogin();
  }

  private void userLogin() {
    showHUD("正在登录");
    Map<String, String> loginParams = new HashMap<>();
    loginParams.put("userName", sgSharedPrefUtils.getUserName());
    // Sends the password saved by the last successful login, not one typed by the user.
    loginParams.put("password", sgSharedPrefUtils.getPassword());
    Log.i("222222", "userLogin: " + loginParams.get("userName"));
    OkHttpUtils.getInstance().okPostJson(DomainNameInterface.USERINFO_LOGIN, loginParams, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        dissmissHUD();
        try {
          JSONObject responseJson = new JSONObject(response.body());
          boolean success = responseJson.getString("code").equals("200");
          if (success) {
            String data = responseJson.getString("data");
            SGLoginModel loginModel = new Gson().fromJson(data, SGLoginModel.class);
            // Keeps the stored user name instead of any name the server returns.
            loginModel.userName = sgSharedPrefUtils.getUserName();
            saveUserIfo(loginModel);
            finish();
          } else {
            showToast(responseJson.getString("msg"));
          }
        } catch (JSONException e) {
          // Parse failures only print a stack trace; the HUD is already gone and the screen stays
          // open.
          e.printStackTrace();
        }
      }
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        dissmissHUD();
        showToast("请检查您的网络连接");
      }
    });
  }
  /**
   * Makes the same writes as the password screen: userId becomes text via String.valueOf, and the
   * broadcast goes out only after every field is set.
   */
  private void saveUserIfo(SGLoginModel loginModel) {
    sgSharedPrefUtils.setUserName(loginModel.userName);
    sgSharedPrefUtils.setUserId(String.valueOf(loginModel.userId));
    sgSharedPrefUtils.setNickName(loginModel.nickname);
    sgSharedPrefUtils.setOldPassword(loginModel.oldPassword);
    sgSharedPrefUtils.setPassword(loginModel.password);
    sgSharedPrefUtils.setIconUrl(loginModel.picUrl);
    sgSharedPrefUtils.setName(loginModel.name);
    sgSharedPrefUtils.setIdCardNum(loginModel.idCardNum);
    sendBroadcast(new Intent(SGWelcomeLoginActivity.RECEIVE_LOGIN));
  }

  @OnClick(R.id.welcome_login_cancel)
  public void cancelClick() {
    finish();
  }
}
