/*
 * First step of phone-number login: checks that a number was typed, hands it to
 * SGInputPassWordActivity under PHONENUMBER_KEY, and closes itself. The agreement and privacy
 * links open SGWebActivity with the matching page URL.
 */
package com.calveto.app.loginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.webActivity.SGWebActivity;

public class SGInputPhoneNumberLoginActivity extends SGBaseActivity {
  @BindView(R.id.input_phoneNumber_et) public EditText phoneNumberET;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_input_phone_number_login);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.input_phoneNumber_nextButton)
  public void nextButtonClick() {
    // Only emptiness is checked, so any non-empty text such as "abc" moves on despite the message
    // about a correct number.
    if (TextUtils.isEmpty(phoneNumberET.getText().toString())) {
      showToast("请输入正确的手机号");
      return;
    }
    Intent intent = new Intent(this, SGInputPassWordActivity.class);
    intent.putExtra(SGInputPassWordActivity.PHONENUMBER_KEY, phoneNumberET.getText().toString());
    startActivity(intent);
    // Finishing here means going back from the password screen does not return to this one.
    finish();
  }

  @OnClick(R.id.input_phoneNumber_agreement)
  public void agreementClick() {
    toWebActivity(DomainNameInterface.AGREEMENT);
  }

  @OnClick(R.id.input_phoneNumber_privacy)
  public void privacyClick() {
    toWebActivity(DomainNameInterface.PRIVACY);
  }

  private void toWebActivity(String urlString) {
    Intent intent = new Intent(this, SGWebActivity.class);
    // The URL travels as an extra named urlString.
    intent.putExtra("urlString", urlString);
    startActivity(intent);
  }

  @OnClick(R.id.input_phoneNumber_cancel_button)
  public void cancelButtonClick() {
    finish();
  }
}
