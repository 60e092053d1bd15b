/*
 * Handles customer account requests for a CodeCallback view. modifyCustomer posts a change of up
 * to two fields, and sendVerifyCode posts a phone number and reads the reply as CodeEntities. Both
 * build a JSON object from a map and post it through CacheRequestClient. Each reply goes to the
 * view only when its code is 0; otherwise the server message is toasted.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.CodeCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.CodeEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;
import java.util.Map;

public class CustomerPresenter<T> extends BasePresenter<CodeCallbacks.CodeCallback<T>> {
    CacheRequestClient httpClient;
    Context context;

    public CustomerPresenter(Context context, CodeCallbacks.CodeCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    /**
     * CustId and ModifyType are always sent, and each key/value pair is added only when its value
     * is non-null. For example, ("7", "name", "CustName", "A", null, null) sends CustId "7",
     * ModifyType "name" and CustName "A". If key1 equals key2, value2 replaces value1, and a key
     * of CustId or ModifyType replaces that base field.
     */
    public void modifyCustomer(String url, String custId, String modifyType, String key1, String value1, String key2, String value2) {
        Map<String, String> params = new HashMap<>();
        params.put("CustId", custId);
        params.put("ModifyType", modifyType);
        if (value1 != null) {
            params.put(key1, value1);
        }

        if (value2 != null) {
            params.put(key2, value2);
        }

        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);

        httpClient.postJsonCached(url, jsonParams, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                Result result = gson.fromJson(json, Result.class);
                if (result.getCode() == 0) {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                    view.onSuccess((T) result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e, String cached) {

            }
        }, true, "请稍候...", false);
    }

    public void sendVerifyCode(String url, String phone) {

        Map<String, String> params = new HashMap<>();
        params.put("CustPhone", phone);
        // CustName is sent as an empty string rather than left out.
        params.put("CustName", "");

        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);

        httpClient.postJsonCached(url, jsonParams, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                CodeEntities result = gson.fromJson(json, CodeEntities.class);
                // Only the error path toasts; on success the CodeEntities result goes to the view
                // with no message shown.
                if (result.getCode() == 0) {
                    view.onSuccess(result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e, String cached) {

            }
        }, true, "请稍候...", false);
    }
}
