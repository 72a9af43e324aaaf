// Stand-in for AgentWeb (com.just.agentweb), which no registry serves here: builds an
// android.webkit.WebView (JavaScript and DOM storage on) inside a FrameLayout added to the given
// parent, with an optional thin progress bar on top, and loads the URL given to go().
// View tree: parent -> FrameLayout -> [WebView, ProgressBar if useDefaultIndicator()].
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean indicator;
    private WebChromeClient chromeClient;
    private WebViewClient viewClient;
    private WebView webView;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static Builder with(Activity activity) {
        return new Builder(new AgentWeb(activity));
    }

    public static final class Builder {
        private final AgentWeb agentWeb;

        private Builder(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            agentWeb.parent = parent;
            agentWeb.layoutParams = lp;
            return this;
        }

        public Builder useDefaultIndicator() {
            agentWeb.indicator = true;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            agentWeb.chromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            agentWeb.viewClient = client;
            return this;
        }

        public AgentWeb createAgentWeb() {
            agentWeb.create();
            return agentWeb;
        }
    }

    private void create() {
        if (parent == null) throw new IllegalStateException("setAgentWebParent was not called");
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebChromeClient chrome = chromeClient != null ? chromeClient : new WebChromeClient();
        if (indicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setVisibility(View.GONE);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 1), Gravity.TOP));
            chrome.indicator = bar;
        }
        webView.setWebChromeClient(chrome);
        // Without a client the WebView would hand every link to another app.
        webView.setWebViewClient(viewClient != null ? viewClient : new WebViewClient());

        if (layoutParams != null) parent.addView(frame, layoutParams);
        else parent.addView(frame);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) webView.loadUrl(url);
        return this;
    }

    /** Goes one page back in the WebView's history; false if there is none. */
    public boolean back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
