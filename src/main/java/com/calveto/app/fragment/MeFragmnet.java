/*
 * Builds the personal page. It shows the QQ value that HomeFragment stored from its alert reply
 * and sends each menu tap to a screen. Every menu tap except copy first checks the login flag and
 * sends logged-out users to login instead. Copy puts fixed text on the clipboard.
 */
package com.calveto.app.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calveto.app.R;
import com.calveto.app.meActivity.SGChangePassWordActivity;
import com.calveto.app.meActivity.SGMyFollowActvity;
import com.calveto.app.meActivity.SGPubilshActivity;
import com.calveto.app.meActivity.SGSettingActivity;
import com.calveto.app.meActivity.SGUserCenerActivity;

public class MeFragmnet extends SGBaseFragment {

    @BindView(R.id.fragment_me_QQ_number_tv)
    public TextView QQBumberTV;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // The text is set once per loadData call, so a value saved after this runs is not shown
        // until loadData runs again.
        QQBumberTV.setText(sgSharedPrefUtils.getDMYXQQ());
    }

    @OnClick(R.id.fragment_me_guanzhu_ll)
    public void guanzhu(){
        if (!sgSharedPrefUtils.isApplicationLogin()) {
            toLoginActivity();
            return;
        }
      startActivity(new Intent(mContext, SGMyFollowActvity.class));
    }

    @OnClick(R.id.fragment_me_fabu_ll)
    public void fabu(){
        if (!sgSharedPrefUtils.isApplicationLogin()) {
            toLoginActivity();
            return;
        }
        Intent intent = new Intent(mContext, SGUserCenerActivity.class);
         intent.putExtra("ACTIVITY_NAME", "我的发布");
         startActivity(intent);
    }

    @OnClick(R.id.fragment_me_fankui_ll)
    public void fankui(){
        if (!sgSharedPrefUtils.isApplicationLogin()) {
            toLoginActivity();
            return;
        }

        Intent intent = new Intent(mContext, SGPubilshActivity.class);
        intent.putExtra("PUBILSH_TYPE", 1);
        startActivity(intent);
    }

    @OnClick(R.id.fragment_me_shezhi_ll)
    public void shezhi(){
        if (!sgSharedPrefUtils.isApplicationLogin()) {
            toLoginActivity();
            return;
        }
        toSrttingActivity();
    }

    @OnClick(R.id.fragment_me_zhengren_ll)
    public void renzheng(){
        if (!sgSharedPrefUtils.isApplicationLogin()) {
            toLoginActivity();
            return;
        }
        // The stored ID card number is compared with the literal text "null". Only that value
        // opens verification, and any other value shows the already-verified toast.
        if("null".equals(sgSharedPrefUtils.getIdCardNum())){
            toRenZhengActivity();
        }else {
            showToast("您已经认证过");
        }
    }

    @OnClick(R.id.fragment_me_copy_ll)
    public void copyQQNumber(){
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(" ", "wx_service_01"));
        showToast("微信号已复制！");
    }

    /**
     * 跳转到设置页面
     */
    private void toSrttingActivity(){
        Intent intent = new Intent(getContext(), SGSettingActivity.class);
        startActivity(intent);
    }

    private void toPubilshActivity(){
        startActivity(new Intent(getContext(), SGPubilshActivity.class));
    }


    private void toRenZhengActivity(){
        // Verification reuses the change password screen, with activity_type 1 selecting that
        // mode.
        Intent intent = new Intent(getContext(), SGChangePassWordActivity.class);
        intent.putExtra("activity_type", 1); // 认证
        startActivity(intent);
    }
}
