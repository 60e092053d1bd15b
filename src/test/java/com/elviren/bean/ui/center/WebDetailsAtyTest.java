/*
 * Checks that WebDetailsAty puts the title extra in its toolbar and loads the url extra into its
 * WebView unchanged.
 */
package com.elviren.bean.ui.center;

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

public class WebDetailsAtyTest extends AppTestBase {

    @Test
    public void showsThePageOfTheUrlExtraUnderTheTitleExtra() {
        String url = AppConstants.imageBaseUrl + "/webapp/facilitate.html";
        WebDetailsAty a = Robolectric.buildActivity(WebDetailsAty.class, new Intent().putExtra("title", "便民服务").putExtra("url", url)).setup().get();
        assertEquals("便民服务", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The shadow records the URL passed to the WebView without fetching the page.
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.wb_goodsDetails)).getLastLoadedUrl());
    }
}
