/*
 * Shows a web page whose title and address come from the intent extras "title" and "targetUrl". A
 * timestamp parameter is added to the address so each opening requests a fresh page. JavaScript is
 * enabled with a JsInterface exposed as "Android". The WebViewClient loads every followed link
 * inside this same WebView, attaching the bridge when the link's host matches the starting host
 * and removing it otherwise.
 */
package com.pribetor.ouhe.activities;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.JsInterface;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.views.TitleBar;

public class WebActivity extends BaseActivity {
    private WebView webView;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_web);
        baseTitleImmersive();
        titleBar = findViewById(R.id.base_titlebar_view);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && !bundle.isEmpty()){
            if(bundle.containsKey("title")){
               titleBar.setTitle(bundle.getString("title"));
            }
            if(bundle.containsKey("targetUrl")){
                String targetUrl = bundle.getString("targetUrl");
                // Timestamp parameter to bypass caching
                if(targetUrl != null && targetUrl.contains("?")){
                    targetUrl += "&_=" + System.currentTimeMillis();
                }else if(targetUrl != null){
                    targetUrl += "?_=" + System.currentTimeMillis();
                }
                webView = findViewById(R.id.web);
                if (webView != null && targetUrl != null) {
                    // The host is read after the timestamp is added, which leaves it unchanged; if
                    // it is null, no followed link ever gets the bridge again.
                    final String host = Uri.parse(targetUrl).getHost();
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Only pages of the site the app opened reach the app's bridge.
                            if (host != null && host.equals(Uri.parse(url).getHost())) {
                                view.addJavascriptInterface(new JsInterface(), "Android");
                            } else {
                                view.removeJavascriptInterface("Android");
                            }
                            view.loadUrl(url);
                            // Returning true tells the WebView the navigation is handled here,
                            // since loadUrl has already been called for it.
                            return true;
                        }
                    });
                    // The starting page gets the bridge directly, because loading a page with
                    // loadUrl does not pass through shouldOverrideUrlLoading.
                    webView.addJavascriptInterface(new JsInterface(), "Android");
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl(targetUrl);
                }
            }
        }
    }
}
