/*
 * Sends mall order actions for a NoticeCallback view. Each method encodes a small map as a JSON
 * object and posts it through a CacheRequestClient made from the constructor context. The reply is
 * parsed as a Result.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.NoticeCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.Result;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Cancels or confirms mall orders. Both posts show "请稍候..." while pending.
 */
public class BillPresenter<T> extends BasePresenter<NoticeCallbacks.NoticeCallback<T>> {
    CacheRequestClient httpClient;
    Context context;

    /**
     * One client serves every request of this presenter; the stored context is also used for the
     * toasts.
     */
    public BillPresenter(Context context, NoticeCallbacks.NoticeCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    /**
     * billId is sent as GoodsBillId. The server message is toasted on every parsed response, but
     * only code 0 reaches the view.
     */
    public void cancelMallOrder(String url, String billId, String custId) {

        // A HashMap gives no fixed key order, so GoodsBillId and CustId may appear in either order
        // in the JSON.
        Map<String, String> params = new HashMap<>();
        params.put("GoodsBillId", billId);
        params.put("CustId", custId);

        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);

        httpClient.postJsonCached(url, jsonParams, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                Result result = gson.fromJson(json, Result.class);
                // Both branches show the same toast; the code only decides whether the view is
                // told.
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

    /**
     * The request carries only the bill id. Result handling is the same as in cancelMallOrder.
     */
    public void confirmMallOrder(String url, String billId) {

        Map<String, String> params = new HashMap<>();
        params.put("GoodsBillId", billId);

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


}
