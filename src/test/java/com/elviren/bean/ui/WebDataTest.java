/*
 * Checks that WebData shows the "title" extra and loads the "html" extra through
 * loadDataWithBaseURL with AppConstants.imageBaseUrl as the base. The relative image path
 * /img/cate/1.png therefore resolves against that base.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class WebDataTest extends AppTestBase {

    @Test
    public void showsTheHtmlExtraUnderTheTitleExtra() {
        String html = "<p>纸箱请压平</p><img src=\"/img/cate/1.png\">";
        WebData a = Robolectric.buildActivity(WebData.class, new Intent().putExtra("title", "图文详情").putExtra("html", html)).setup().get();
        assertEquals("图文详情", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL();
        assertEquals(html, loaded.data);
        assertEquals(AppConstants.imageBaseUrl, loaded.baseUrl);
    }
}
