/*
 * Holds at most one spinner ProgressDialog. showProgress opens a new one only when none is
 * showing, so a second call while it is up keeps the first message. dismissProgress closes the
 * dialog and drops the reference.
 */
package com.elviren.bean.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

public class ProgressDialogHelper {
    private ProgressDialog progressDialog;

    /***
     * 显示状态等待中
     * @param context 上下文
     * @param prompt 提示词
     */
    public void showProgress(Context context, String prompt) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(prompt);
            progressDialog.show();
        }
    }

    /***
     * 关闭状态等待中
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the reference lets the next showProgress build a fresh dialog for the
            // context it is given.
            progressDialog = null;
        }
    }
}
