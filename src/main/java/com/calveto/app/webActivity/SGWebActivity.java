/*
 * Shows a web page inside an AgentWeb view whose address, title and options come from the
 * launching Intent. onCreate binds views and reads the extras. It then sets up the navigation bar
 * and download button, and finally calls initView, which loads the stored URL. detailString is
 * kept so the download click can later open it in an external viewer. The back control walks the
 * web history first and closes the screen only when nothing was handled.
 */
package com.calveto.app.webActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.dailog.SGWechatdialog;
import com.calveto.app.utils.SGTextUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class SGWebActivity extends SGBaseActivity {

    /**
     * Intent extra keys; a missing int extra reads as 0, which leaves the WeChat icon and download
     * button hidden.
     */
    public static final String WEB_URL = "urlString";
    public static final String WEB_TITLE = "WEB_TITLE";
    public static final String WEB_TYPE = "WEB_TYPE";
    public static final String WEB_SHOW_BTN = "WEB_SHOW_BTN";
    public static final String WEB_DETAIL_STRING = "WEB_DETAIL_STRING";


    private String urlString;
    private String detailString;
    private AgentWeb agentWeb;
    @BindView(R.id.web_navigation_title_tv)
    public TextView titleTextView;

    @BindView(R.id.web_navigation_wechat_im)
    public ImageView wechatImageView;

    @BindView(R.id.web_detail_download_tv)
    public TextView detailDownloadTV;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        // Must be read before initView, because go(urlString) loads it right away.
        urlString = getIntent().getStringExtra(WEB_URL);

        String customString = getIntent().getStringExtra(WEB_TITLE);
        titleTextView.setText(customString);

        // Only type 1 shows the WeChat icon; any other value leaves the layout's default
        // visibility.
        setUpNavbar(getIntent().getIntExtra(WEB_TYPE,0));

        int showButton = getIntent().getIntExtra(WEB_SHOW_BTN,0);
        detailString = getIntent().getStringExtra(WEB_DETAIL_STRING);
        Log.i("22222222222222222222222222", "onCreate: " + showButton + detailString);
        showDownloadBtn(showButton);

        initView();
    }

    private void showDownloadBtn(int showButton){
        if (showButton == 0) return;
        if (SGTextUtils.containsString(detailString, "http")) {
            detailDownloadTV.setVisibility(View.VISIBLE);
            return;
        }
    }

    private void setUpNavbar(int type) {
        if (type == 1) {
            wechatImageView.setVisibility(View.VISIBLE);
            // The dialog opens automatically only while the stored value is not 1, and the setter
            // runs right after, so this check decides whether it reappears on later visits.
            if (sgSharedPrefUtils.getIsApplicationFirstShowWechat() != 1) {
                showWechatDialog();
                sgSharedPrefUtils.setApplicationFirstShowWechat();
            }
        }
    }

    private void initView() {
        LinearLayout mLinearLayout = findViewById(R.id.activity_web_ll);
        // The web view fills the LinearLayout and uses the two clients below; ready().go starts
        // loading urlString as soon as it is built.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(urlString);
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String url) {
            super.onReceivedTitle(view, url);
            //判断标题 title 是否以“http”开头
            if (url.startsWith("http")){
                return;
            }
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        // Returning false lets the WebView load each link itself rather than handing it to another
        // app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    };

    @OnClick(R.id.web_navigation_wechat_im)
    public void wechatImageViewClick(){
        showWechatDialog();
    }

    private void showWechatDialog(){
        new SGWechatdialog.Builder(this, sgSharedPrefUtils).create().show();
    }

    @OnClick(R.id.web_navigation_back)
    public void goBack(){
        if (agentWeb != null) {
            // back() returning false means AgentWeb had no page to return to, so the screen
            // closes; true means the web view went back and the activity stays.
            if (agentWeb.back() == false) {
                finish();
                return;
            }
            return;
        }
        finish();
    }



    @OnClick(R.id.web_detail_download_tv)
    public void toSystemWeb() {
        // Lets the system pick an app for ACTION_VIEW on the detail text; the button only becomes
        // visible when that text contains "http".
        Uri uri = Uri.parse(detailString);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
