/*
 * Posts JSON requests for a verification code and for a password reset through CacheRequestClient,
 * and reports results to a CodeSendCallback view and as toasts. The code request builds the same
 * body as RegisterPresenter.sendCode, but success goes to onCodeReceived.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.CodeSendCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.CodeEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for sending a verification code and resetting a password. It reports results to the
 * CodeSend callback.
 */
public class RequestPresenter<T> extends BasePresenter<CodeSendCallbacks.CodeSendCallback<T>> {

    CacheRequestClient apiClient;
    Context context;

    public RequestPresenter(Context context,
                            CodeSendCallbacks.CodeSendCallback<T> statusCallback) {
        apiClient = new CacheRequestClient(context);
        // view is the field inherited from BasePresenter, and every callback below reads it.
        this.view = statusCallback;
        this.context = context;
    }

    /**
     * CustName is always empty. On code 0, the CodeEntities goes to view.onCodeReceived; any other
     * code only toasts the server's msg.
     */
    public void sendCode(String url, String phone) {
        Map<String, String> param = new HashMap<>();
        param.put("CustPhone", phone);
        param.put("CustName", "");

        String json = new Gson().toJson(param);
        // The body is built from the map above, so it carries just the two keys put there.
        apiClient.postJsonCached(url, json, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                CodeEntities entities = new Gson().fromJson(response, CodeEntities.class);
                if (entities.getCode() == 0) {
                    view.onCodeReceived(entities);
                } else {
                    Toast.makeText(context, entities.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures are dropped with no toast and no view call.
            @Override
            public void onError(Throwable throwable, String response) {
            }
        }, true, "请稍候...", false);
    }

    /******************************** 重置密码 **********************************/
    public void resetPassword(String url, String phone, String password, String code) {
        // Sends the same UserPhone, UserPasswd and VerifyCode keys as registration. The only
        // difference is the url passed in.
        Map<String, String> param = new HashMap<>();
        param.put("UserPhone", phone);
        param.put("UserPasswd", password);
        param.put("VerifyCode", code);

        String json = new Gson().toJson(param);
        apiClient.postJsonCached(url, json, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Result result = new Gson().fromJson(response, Result.class);
                // Only code 0 reaches view.onSuccess, with the Result cast to T without a check;
                // both outcomes toast the server's msg.
                if (result.getCode() == 0) {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                    view.onSuccess((T) result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, String response) {
                // A transport failure shows a generic toast only, and the view gets no callback.
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }
        }, true, "请稍候...", false);
    }
}
