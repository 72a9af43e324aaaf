/*
 * Drives one two-field form in three modes chosen by the "activity_type" intent extra: 0 (the
 * default) changes the password, 1 submits a name and ID card binding, and 2 resets a forgotten
 * password. setUpView stores the mode and relabels the form for modes 1 and 2. updateButtonTouch
 * later dispatches on that same stored value to one of three request methods. Each request posts a
 * JSON map through OkHttpUtils, shows a progress HUD while it waits, and treats a reply whose
 * "code" is "200" as success. On success the first two modes also update the saved user data in
 * sgSharedPrefUtils.
 */
package com.calveto.app.meActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 修改密码
 */
public class SGChangePassWordActivity extends SGBaseActivity {

    /**
     * Holds the mode read in setUpView and stays 0 until then; any value other than 0, 1 or 2
     * makes the update button do nothing.
     */
    private int ACTIVITY_TYPE = 0;
    public static final String ACTIVITY_TYPE_NAME = "activity_type";

    @BindView(R.id.change_password_update_title)
    public TextView activityTileTV;
    @BindView(R.id.change_password_update_TV1)
    public TextView textView1;
    @BindView(R.id.change_password_update_TV2)
    public TextView textView2;
    @BindView(R.id.change_password_update_ET1)
    public EditText editText1;
    @BindView(R.id.change_password_update_ET2)
    public EditText editText2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_update);
        ButterKnife.bind(this);
        setUpView();
    }

    private void setUpView() {
        // Mode 0 keeps whatever labels and hints the layout defines, because neither branch below
        // runs for it.
        ACTIVITY_TYPE = getIntent().getIntExtra(ACTIVITY_TYPE_NAME, 0);
        if (ACTIVITY_TYPE == 1) {
            activityTileTV.setText("实名认证");
            textView1.setText("姓名:");
            editText1.setHint("请输入真实姓名");
            textView2.setText("身份证:");
            editText2.setHint("请输入身份证号码");
        } else if (ACTIVITY_TYPE == 2) {
            activityTileTV.setText("忘记密码");
            textView1.setText("手机号:");
            editText1.setHint("请输入注册手机号码");
            textView2.setText("身份证:");
            editText2.setHint("请输入身份证号码");
        }
    }

    @OnClick(R.id.change_password_update_backButton)
    public void back() {
        finish();
    }

    @OnClick(R.id.change_password_update_updateButton)
    public void updateButtonTouch() {
        if (ACTIVITY_TYPE == 0) {
            changePassword();
        } else if (ACTIVITY_TYPE == 1) {
            realNameAuthentication();
        } else if (ACTIVITY_TYPE == 2) {
            forgetPassword();
        }
    }

    private void changePassword() {
        // isCange(0) rejects an empty old or new password, and it checks the old one first.
        if (!isCange(0))
            return;

        // The typed old password is compared with the locally saved copy before any request is
        // sent, so a mismatch never reaches the server.
        if (!sgSharedPrefUtils.getOldPassword().equals(editText1.getText().toString())) {
            showToast("旧密码错误");
            return;
        }
        showHUD("正在处理");
        Map<String, String> params = new HashMap<>();
        params.put("userId", sgSharedPrefUtils.getUserId());
        params.put("oldPassword", editText1.getText().toString());
        params.put("password", editText2.getText().toString());
        String url = DomainNameInterface.USER_INFO_UPDATE_PASSWORD;

        OkHttpUtils.getInstance().okPostJson(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissmissHUD();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getString("code").equals("200")) {
                        // The new password is saved as both the current and the old password, so
                        // the next change on this screen compares against it.
                        sgSharedPrefUtils.setPassword(params.get("password"));
                        sgSharedPrefUtils.setOldPassword(params.get("password"));
                        showToast("修改成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any transport error clears the HUD and shows a check-network toast; the form
                // keeps what was typed.
                dissmissHUD();
                showToast("请检查网络");
            }
        });
    }

    private void realNameAuthentication() {
        // Type 1 switches the empty-field messages to name and ID card wording.
        if (!isCange(1))
            return;
        showHUD("正在处理");
        Map<String, String> params = new HashMap<>();
        params.put("userId", sgSharedPrefUtils.getUserId());
        params.put("idCardNum", editText2.getText().toString());
        params.put("name", editText1.getText().toString());
        String url = DomainNameInterface.USER_INFO_UPDATE;

        OkHttpUtils.getInstance().okPostJson(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissmissHUD();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getString("code").equals("200")) {
                        // These values are read from the fields when the reply arrives, not from
                        // the map that was sent.
                        sgSharedPrefUtils.setName(editText1.getText().toString());
                        sgSharedPrefUtils.setIdCardNum(editText2.getText().toString());
                        showToast("绑定成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissmissHUD();
                showToast("请检查网络");
            }
        });
    }

    private void forgetPassword() {
        // No isCange call happens in this mode, so empty fields are sent as empty strings.
        showHUD("正在处理");
        Map<String, String> params = new HashMap<>();
        params.put("userName", editText1.getText().toString());
        params.put("idCardNum", editText2.getText().toString());
        String url = DomainNameInterface.FROGETPASSWORD_UPDATE;

        OkHttpUtils.getInstance().okPostJson(url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissmissHUD();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The server's message is shown for every parsed reply, success or not; only
                    // code "200" also closes the screen.
                    showToast(jsonObject.getString("msg"));
                    if (jsonObject.getString("code").equals("200")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissmissHUD();
                showToast("请检查网络");
            }
        });
    }

    /**
     * Returns false after a toast for the first empty field, checking field 1 before field 2. Type
     * 0 uses password wording and any other type uses name and ID card wording. Example: with both
     * fields empty and type 1, only the name message appears.
     */
    private boolean isCange(int type) {
        String message_1 = type == 0 ? "旧密码不能为空" : "姓名不能为空";
        String message_2 = type == 0 ? "新密码不能为空" : "身份证号码不能为空";
        if (TextUtils.isEmpty(editText1.getText().toString())) {
            showToast(message_1);
            return false;
        } else if (TextUtils.isEmpty(editText2.getText().toString())) {
            showToast(message_2);
            return false;
        }
        return true;
    }
}
