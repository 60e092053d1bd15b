/*
 * Shows a web page named by intent extras in a WebView and lets the user share it through
 * OnekeyShare. initViews sets up the toolbar, zoom and in-view navigation. It loads the "url"
 * extra only when Settings.enabled is true, and it writes the launcher icon to the file at
 * imagePath. share later reads that file as the share image, so initViews must have run first.
 * onDestroy tears the WebView down step by step.
 */
package com.elviren.bean.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.elviren.bean.R;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 网页展示
 */

public class WebAty extends BaseActivity {
    @BindView(R.id.wb_goodsDetails)
    WebView mWebView;

    /**
     * initViews writes this file and share reads it as the local image path.
     */
    String imagePath = "/sdcard/STC.jpg";
    String type;

    @Override
    public int getLayoutId() {
        return R.layout.aty_web;
    }

    @Override
    public void initViews() {
        // When a "share" extra is present, the right-hand share text is left off, so share cannot
        // be reached from the toolbar. Without that extra the text is shown and a tap on it calls
        // share.
        if (getIntent().getStringExtra("share")!=null){
            setupToolbar(getIntent().getStringExtra("title"), true, true)
                    .showBackButton();
        }else{
            setupToolbar(getIntent().getStringExtra("title"), true, true)
                    .showBackButton().setRightText("分享");
        }

        type=getIntent().getStringExtra("type");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A non-null "type" extra turns on pinch zoom while keeping the on-screen zoom buttons
        // hidden; otherwise zoom is off entirely.
        if (type!=null){
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setSupportZoom(true);//support zoom
            mWebView.getSettings().setDisplayZoomControls(false);
        }else{
            mWebView.getSettings().setBuiltInZoomControls(false);
            mWebView.getSettings().setSupportZoom(false);
            mWebView.getSettings().setDisplayZoomControls(false);
        }
        //链接在当前WebView内打开
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Every load fetches from the network and skips the WebView cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Settings.enabled) {
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        } else {
            // With the flag off nothing is loaded and the view takes no space in the layout.
            mWebView.setVisibility(View.GONE);
        }
        //获取文件的输入流对象
        InputStream is = getResources().openRawResource(R.mipmap.ic_launcher);
        //拿到sd卡里的文件对象
        File file = new File(imagePath);
        //将输入流写入到文件里面
        copyStream(is, file);
    }
    @Override
    public void onRightTextClicked(TextView rightText) {
        super.onRightTextClicked(rightText);
        share();
    }
    public void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The title, title link, link and site fields reuse only the "title" and "url" extras, and
        // the text comes from "name".
        oks.setTitle(getIntent().getStringExtra("title"));
        // titleUrl是标题的网络链接
        oks.setTitleUrl(getIntent().getStringExtra("url"));
        // text是分享文本
        oks.setText(getIntent().getStringExtra("name"));
        // imagePath是图片的本地路径
        oks.setImagePath(imagePath);
        oks.setUrl(getIntent().getStringExtra("url"));
        // comment是我对这条分享的评论
        oks.setComment("赞！");
        // site是分享此内容的网站名称
        oks.setSite(getIntent().getStringExtra("title"));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(getIntent().getStringExtra("url"));
        // 启动分享GUI
        oks.show(this);

    }
    /**
     * Copies in 8 KB (8192-byte) chunks, then closes both streams, also when the copy fails. Any
     * exception is printed and not rethrown.
     */
    public static void copyStream(InputStream is, File file) {
        //通过文件对象创建对应输出流对象
        try (InputStream in = is; OutputStream os = new FileOutputStream(file)) {
            //定义数组范围
            byte[] b = new byte[1024 * 8];
            //定义长度
            int len;
            //循环读取文件与输出到文件里面
            while ((len = in.read(b, 0, b.length)) != -1) {
                // A read may fill less than the buffer, so each pass writes only the len bytes
                // actually read.
                os.write(b, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // A blank page is loaded first so the current page's content stops before the view is
            // detached and destroyed.
            mWebView.loadUrl("about:blank");
            ViewParent parent = mWebView.getParent();
            if (parent != null)
            {
                ((ViewGroup)parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                // Any Throwable from destroy is swallowed, so teardown problems never escape
                // onDestroy.
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
