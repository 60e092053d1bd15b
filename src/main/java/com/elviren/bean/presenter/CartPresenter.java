/*
 * Uploads the shopping cart for a RefreshCallback view. Gson serializes the whole list of cart
 * entries into a JSON array, which is posted. The reply is read as a Result whose message is
 * toasted in either outcome, and it reaches the view only when the code is 0.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.RefreshCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.net.CacheRequestClient;

import java.util.List;

public class CartPresenter<T> extends BasePresenter<RefreshCallbacks.RefreshCallback<T>> {
    CacheRequestClient httpClient;
    Context context;

    public CartPresenter(Context context, RefreshCallbacks.RefreshCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void uploadCart(String url, List<ShoppingCartEntites.DataBean> shoppingCart) {
        Gson gson = new Gson();
        // Each DataBean becomes one JSON object built from its fields; an empty list posts [].
        String jsonParams = gson.toJson(shoppingCart);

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
