package com.elviren.bean.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.Settings;

/**
 * Shows the HTML text of the "html" extra under the "title" extra. Relative image paths resolve
 * against imageBaseUrl. When Settings.enabled is false the view is hidden instead.
 */
public class WebData extends BaseActivity {
    @BindView(R.id.webView1)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.aty_webdata;
    }

    @Override
    public void initViews() {
        setupToolbar(getIntent().getStringExtra("title"), true, true).showBackButton();
        webView.getSettings().setJavaScriptEnabled(true);
        //链接在当前WebView内打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (Settings.enabled) {
            webView.loadDataWithBaseURL(AppConstants.imageBaseUrl, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
        } else {
            webView.setVisibility(View.GONE);
        }
    }
}
