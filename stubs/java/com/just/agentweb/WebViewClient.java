// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry serves here:
// simply android.webkit.WebViewClient, the type the app subclasses.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
