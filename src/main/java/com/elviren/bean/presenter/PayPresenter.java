/*
 * Handles payments for a ResultListCallback view. getPayDetail posts a payment id and reads
 * PayEntities, and payAtStore posts a store payment and reads a Result. Both pass a code-0 reply
 * to the view and toast the server message otherwise. On any request failure, both toast the fixed
 * 网络错误 text.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.ResultListCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.PayEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter<T> extends BasePresenter<ResultListCallbacks.ResultListCallback<T>> {
    CacheRequestClient httpClient;
    Context context;
    /**
     * Five fixed category labels, indexes 0 to 4, filled in by the constructor.
     */
    String[] categories;

    public PayPresenter(Context context, ResultListCallbacks.ResultListCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
        categories = new String[]{"日用产品", "促销产品", "食品类", "垃圾回收袋", "其他类"};
    }

    /**
     * The id is sent as a one-key JSON object under PId.
     */
    public void getPayDetail(String url, String payId) {
        Map<String, String> params = new HashMap<>();
        params.put("PId", payId);

        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);

        httpClient.postJsonCached(url, jsonParams, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                PayEntities result = gson.fromJson(json, PayEntities.class);
                if (result.getCode() == 0) {
                    view.onSuccess((T) result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e, String cached) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }
        }, true, "请稍候...", false);
    }

    /**
     * GoodsName is always the fixed label 到店支付. The payment password is sent in the same JSON body
     * as the other fields, e.g. a bonus of "50" gives "Bonus":"50".
     */
    public void payAtStore(String url, String custId, String bonus, String payPwd, String SellerName, String SellerSid) {
        Map<String, String> params = new HashMap<>();
        params.put("CustId", custId);
        params.put("Bonus", bonus);
        params.put("PayPwd", payPwd);
        params.put("SellerName", SellerName);
        params.put("SellerSid", SellerSid);
        params.put("GoodsName", "到店支付");

        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);

        httpClient.postJsonCached(url, jsonParams, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                Result result = gson.fromJson(json, Result.class);
                if (result.getCode() == 0) {
                    view.onSuccess(result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e, String cached) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }
        }, true, "请稍候...", false);
    }
}
