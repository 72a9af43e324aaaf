/*
 * Shows the about screen. On creation it binds its views and writes the app version into the
 * version label. It wires three taps: back closes the screen, and the agreement and privacy rows
 * each open SGWebActivity with a fixed address and a title picked by toWebActivity.
 */
package com.calveto.app.meActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.PackageUtils;
import com.calveto.app.webActivity.SGWebActivity;

/**
 * @Description 关于
 */
public class SGAboutActivity extends SGBaseActivity {

    @BindView(R.id.activity_about_version_tv)
    public TextView versionTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding has to follow setContentView, or versionTextView would still be null when its
        // text is set below.
        ButterKnife.bind(this);
        PackageUtils packageUtils = PackageUtils.getInstance(this);
        // Example: version name 1.2 and version code 5 give "V1.2(5(7))"; the "(7)" part is fixed
        // text.
        String versionText = "V" + packageUtils.getVersionName() + "(" + packageUtils.getVersionCode() + "(7))";
        versionTextView.setText(versionText);
    }

    @OnClick(R.id.activity_about_back_button)
    public void back() {
        finish();
    }

    @OnClick(R.id.activity_about_agreement)
    public void agreementClick() {
        toWebActivity(DomainNameInterface.AGREEMENT,1);
    }


    @OnClick(R.id.activity_about_privacy)
    public void privacyClick() {
        // The privacy row passes 2, but any type other than 1 would select the privacy title.
        toWebActivity(DomainNameInterface.PRIVACY,2);
    }

    /**
     * A type of 1 picks the user agreement title, and any other value picks the privacy title.
     * The URL and the title go to SGWebActivity as extras.
     */
    private void toWebActivity(String url,int type){
        Intent intent = new Intent(this, SGWebActivity.class);
        String wetTitle;
        if(type == 1){
            wetTitle = "用户服务协议";
        }else {
            wetTitle = "隐私政策";
        }
        intent.putExtra("urlString", url);
        intent.putExtra("WEB_TITLE", wetTitle);
        startActivity(intent);
    }
}
