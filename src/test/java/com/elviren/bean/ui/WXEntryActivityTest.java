/*
 * Tests the chat app's entry activity. A get-message request opens WelcomeViewPager, and a
 * show-message request that carries an app-extend object shows its extInfo as a toast.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.elviren.bean.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

public class WXEntryActivityTest extends AppTestBase {

    @Test
    public void chatAppRequestOpensTheLauncherAndShowsItsExtInfo() {
        WXEntryActivity aty = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty message is enough to make the activity start the launcher screen.
        aty.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals(WelcomeViewPager.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        WXMediaMessage msg = new WXMediaMessage();
        WXAppExtendObject ext = new WXAppExtendObject();
        ext.extInfo = "来自微信";
        msg.mediaObject = ext;
        aty.onShowMessageFromWXReq(msg);
        assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
    }
}
