/*
 * Opens the page given by the "url" extra in a WebView titled by the "title" extra, but only when
 * Settings.enabled is set; otherwise the WebView is hidden. Back steps through the WebView history
 * before it leaves the screen.
 */
package com.elviren.bean.ui.center;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.Settings;

public class WebDetailsAty extends BaseActivity
{
  @BindView(R.id.wb_goodsDetails)
  WebView mWebView;

  @Override
  public int getLayoutId()
  {
    return R.layout.aty_web;
  }

  @Override
  public void initViews()
  {
    setupToolbar(getIntent().getStringExtra("title"), true, true).showBackButton();
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.setWebViewClient(new WebViewClient()
    {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        view.loadUrl(url);
        return true;
      }
    });
    if (Settings.enabled)
    {
      mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
    else
    {
      mWebView.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack())
    {
      mWebView.goBack();   //后退
      return true;    //已处理
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The WebView is emptied and destroyed only after the activity itself has been torn down.
    mWebView.removeAllViews();
    mWebView.destroy();
  }
}
