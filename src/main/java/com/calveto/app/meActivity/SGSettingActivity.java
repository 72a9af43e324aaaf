/*
 * Settings screen that shows the stored user name (masked), nickname, avatar and cache size, and
 * offers an action for each row. Values come from sgSharedPrefUtils, where the literal string
 * "null" marks an unset nickname or icon URL. A nickname edit goes from a dialog to a JSON post to
 * USER_INFO_UPDATE, and on code 200 updates both the label and the stored preference. Logging out
 * clears the stored login, sends the RECEIVE_OUT_LOGIN broadcast and closes the screen. Changing
 * the avatar only shows a not-supported toast.
 */
package com.calveto.app.meActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
import com.calveto.app.utils.SGCleanDataUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SGSettingActivity extends SGBaseActivity {

    /**
     * Action string of the broadcast that nextLogin sends after logout.
     */
    public static final String RECEIVE_OUT_LOGIN = "com.calveto.game.RECEIVE_OUT_LOGIN";

    @BindView(R.id.me_setting_user_name)
    public TextView userNameTV;

    @BindView(R.id.me_setting_nikeName_tv)
    public TextView nickNameTV;

    @BindView(R.id.me_setting_user_icon_im)
    public ImageView userIconImageView;

    @BindView(R.id.me_setting_application_huancun)
    public TextView huancunTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting);
        ButterKnife.bind(this);
        setUpSettingActivity();
    }

    private void setUpSettingActivity() {
        String phone = sgSharedPrefUtils.getUserName();
        // At least 11 characters are masked, e.g. "12345678901" shows as "123****8901"; a shorter
        // name shows as it is.
        String userNumber = phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone;
        userNameTV.setText(userNumber);
        String nickName = sgSharedPrefUtils.getNickName();
        // A stored "null" string is shown as a single space rather than the word itself.
        if ("null".equals(nickName)) {
            nickName = " ";
        }
        nickNameTV.setText(nickName);

        // The avatar is loaded only when a URL is stored; otherwise the image view is left as laid
        // out.
        if (!"null".equals(sgSharedPrefUtils.getIconUrl())) {
            Glide.with(this)
                    .load(sgSharedPrefUtils.getIconUrl())
                    .into(userIconImageView);
        }

        // A failure while reading the cache size is only logged, and the label keeps its layout
        // text.
        try {
            huancunTV.setText(SGCleanDataUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.me_setting_change_nikeName)
    public void chanegNikeName() {
        showEditAlert();
    }

    @OnClick(R.id.me_setting_change_icon)
    public void cahngeIcon() {
        showActionSheet("修改图像", null, "取消",
                new String[]{"拍摄", "从相册选择"},
                (object, position) -> showToast("暂不支持"));
    }

    @OnClick(R.id.me_setting_change_password)
    public void changePassWord() {

        toChangePassWord();
    }

    @OnClick(R.id.me_setting_qingchu_huancun)
    public void qingchuHuanCun() {
        SGCleanDataUtils.clearAllCache(this);
        showToast("清除成功");
        // The size is read again after clearing so the label shows what remains.
        huancunTV.setText(SGCleanDataUtils.getTotalCacheSize(this));
    }

    @OnClick(R.id.me_setting_about)
    public void toAboutAcitvity() {
        Intent intent = new Intent(this, SGAboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.me_setting_tuichu)
    public void nextLogin() {
        showAlertView("提示", "确定退出吗？",
                new String[]{"取消",
                        "确定"},
                (o, position) -> {
                    // Position 1 is the confirm button; cancel at 0 does nothing here.
                    if (position == 1) {
                        sgSharedPrefUtils.outLogin();
                        // The stored login is cleared before the broadcast goes out, so receivers
                        // already see the user as logged out.
                        Intent intent = new Intent(RECEIVE_OUT_LOGIN);
                        sendBroadcast(intent);
                        finish();
                    }
                });
    }

    @OnClick(R.id.setting_navigation_back)
    public void goBack() {
        finish();
    }

    private void toChangePassWord() {
        Intent intent = new Intent(this, SGChangePassWordActivity.class);
        // Opens SGChangePassWordActivity with activity_type set to 0.
        intent.putExtra("activity_type", 0);
        startActivity(intent);
    }

    private void showEditAlert() {
        final EditText inputServer = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改昵称:").setIcon(null).setView(
                inputServer).setNegativeButton(
                "取消", null);
        builder.setPositiveButton("确定",
                (dialog, which) -> {
                    // The text is read when the confirm button is pressed; changenickname rejects
                    // an empty value.
                    changenickname(inputServer.getText().toString());
                });
        builder.show();
    }

    private void changenickname(String nickname) {
        // Empty text stops here with a toast and no request; text made only of spaces is still
        // sent.
        if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
            return;
        }
        showHUD("正在修改");
        Map<String, String> params = new HashMap<>();
        params.put("userId", sgSharedPrefUtils.getUserId());
        params.put("nickname", nickname);
        OkHttpUtils.getInstance().okPostJson(DomainNameInterface.USER_INFO_UPDATE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dissmissHUD();
                try {
                    JSONObject object = new JSONObject(response.body());
                    String code = object.getString("code");
                    // The label and the stored nickname change only on code "200"; any other code
                    // shows the server's msg and keeps the old nickname.
                    if ("200".equals(code)) {
                        showToast("修改成功");
                        nickNameTV.setText(nickname);
                        sgSharedPrefUtils.setNickName(nickname);
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks code or msg is only logged, and no toast is
                    // shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure nothing changes locally, and the HUD is hidden after the
                // toast.
                super.onError(response);
                showToast("连接失败");
                dissmissHUD();
            }
        });
    }

}
