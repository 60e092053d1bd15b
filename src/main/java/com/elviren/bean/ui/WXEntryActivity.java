/*
 * Handles requests coming back from WeChat through ShareSDK's handler activity. A plain message
 * request brings this app's launch screen to the front. A show request carrying app-extension data
 * displays that object's extra info in a short toast.
 */
package com.elviren.bean.ui;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity{
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
// 从微信回到本应用
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }
        @Override
        public void onShowMessageFromWXReq(WXMediaMessage msg) {
            // Any other media object type is ignored without feedback.
            if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
                WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
                Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
