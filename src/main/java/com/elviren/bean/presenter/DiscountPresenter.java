/*
 * Submits a discount as a JSON POST built from the string arguments and reports the server's
 * Result to a SimpleCallback view. Every parsed reply has its msg toasted, and only code 0 also
 * calls onSuccess.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.SimpleCallbacks.SimpleCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.Result;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;

public class DiscountPresenter<T> extends BasePresenter<SimpleCallback<T>> {

    CacheRequestClient client;

    Context context;

    public DiscountPresenter(Context context, SimpleCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void submitDiscount(String url, String custId, String disPrice, String disId, String disName) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("CustId", custId);
        param.put("DisPrice", disPrice);
        // An empty disId leaves DisId out of the body. For example, ("c1","10","","x") sends only
        // CustId, DisPrice and DisName. disId must be non-null, because equals is called on it.
        if (!disId.equals("")) {
            param.put("DisId", disId);
        }
        param.put("DisName", disName);
        Gson gson = new Gson();
        String json = gson.toJson(param);
        client.postJsonCached(url, json, new DataCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Result entites = gson.fromJson(result, Result.class);
                // Code 0 toasts msg and then calls onSuccess. Other codes only toast msg.
                if (entites.getCode() == 0) {
                    Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                    ((SimpleCallback) view).onSuccess(entites);
                } else {
                    Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }

            }

            // Request errors give no toast and no callback.
            @Override
            public void onError(Throwable error, String content) {
            }
        }, true, "请稍候...", false);
    }
}
