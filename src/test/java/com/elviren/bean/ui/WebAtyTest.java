/*
 * Checks that the web screen shows the "title" extra and loads the "url" extra. Its share button
 * opens a chooser that wraps an ACTION_SEND whose subject is the title and whose text contains
 * both the "name" extra and the url.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebAtyTest extends AppTestBase {

    @Test
    public void showsTheServersPageAndSharesTitleTextAndLink() {
        // The page is taken from the same base URL the app uses for images.
        String url = AppConstants.imageBaseUrl + "/webapp/about.html";
        WebAty a = Robolectric.buildActivity(WebAty.class, new Intent().putExtra("title", "关于我们")
                .putExtra("url", url).putExtra("name", "一起来回收")).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.wb_goodsDetails)).getLastLoadedUrl());
        TextView share = a.findViewById(R.id.tv_RightText);
        assertEquals("分享", share.getText().toString());
        share.performClick();
        // Sharing starts a chooser, and the real send Intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("关于我们", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("一起来回收"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(url));
    }
}
