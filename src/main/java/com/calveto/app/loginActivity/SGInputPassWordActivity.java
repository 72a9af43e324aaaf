/*
 * Second step of phone-number login: takes the phone number handed over by the previous screen,
 * asks for the password, and posts both as JSON to the login endpoint through OkHttpUtils. A
 * response whose code is 200 is parsed into an SGLoginModel and stored field by field through the
 * inherited sgSharedPrefUtils. The login is then announced with the RECEIVE_LOGIN broadcast and
 * the screen closes; any other code shows the server's msg. The forgot-password link opens
 * SGChangePassWordActivity instead.
 */
package com.calveto.app.loginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.Models.SGLoginModel;
import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.meActivity.SGChangePassWordActivity;
import com.calveto.app.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SGInputPassWordActivity extends SGBaseActivity {

  @BindView(R.id.input_password_et) public EditText passwordET;

  public static final String PHONENUMBER_KEY = "PHONENUMBER_KEY";

  /**
   * Null when the starting intent carries no PHONENUMBER_KEY extra, and then sent as a null
   * userName.
   */
  private String phoneNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_input_pass_word_login);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    phoneNumber = intent.getStringExtra(PHONENUMBER_KEY);
  }

  @OnClick(R.id.input_password_commit_button)
  public void commitButtonClick() {
    userLogin();
  }

  @OnClick(R.id.input_password_cancel_button)
  public void cancelButtonClick() {
    finish();
  }

  @OnClick(R.id.input_password_forget)
  public void forgetPasswordClick() {
    Intent intent = new Intent(this, SGChangePassWordActivity.class);
    intent.putExtra(SGChangePassWordActivity.ACTIVITY_TYPE_NAME, 2);
    startActivity(intent);
  }

  private void userLogin() {
    // Only emptiness is checked, so a password made of spaces passes and is sent as typed.
    if (TextUtils.isEmpty(passwordET.getText().toString())) {
      showToast("密码不能为空");
      return;
    }
    // Both callbacks dismiss this HUD before doing anything else, so it closes whatever the
    // outcome.
    showHUD("正在登录");
    Map<String, String> loginParams = new HashMap<>();
    loginParams.put("userName", phoneNumber);
    loginParams.put("password", passwordET.getText().toString());
    OkHttpUtils.getInstance().okPostJson(DomainNameInterface.USERINFO_LOGIN, loginParams, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        dissmissHUD();
        try {
          JSONObject responseJson = new JSONObject(response.body());
          // getString throws JSONException when code is absent, and coerces a numeric 200 to the
          // string "200", so either form counts as success.
          boolean success = responseJson.getString("code").equals("200");
          if (success) {
            String data = responseJson.getString("data");
            SGLoginModel loginModel = new Gson().fromJson(data, SGLoginModel.class);
            // Overwrites whatever name the server returned, so the stored user name is exactly the
            // number entered on the previous screen.
            loginModel.userName = phoneNumber;
            saveUserIfo(loginModel);
            finish();
          } else {
            showToast(responseJson.getString("msg"));
          }
        } catch (JSONException e) {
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

}
