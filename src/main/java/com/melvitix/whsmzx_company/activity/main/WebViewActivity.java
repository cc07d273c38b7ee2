package com.melvitix.whsmzx_company.activity.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.util.CommonUtil;

/**
 * 网页：extras title / url
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_webview);
        Bundle extras = getIntent().getExtras();
        setHeader(HEADER_BACK, CommonUtil.getBundleString(extras, "title", ""));
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient()); // 在本页内打开链接
        webView.loadUrl(CommonUtil.getBundleString(extras, "url", ""));
    }
}
