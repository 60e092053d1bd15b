/*
 * Submits a goods order and loads the shopping cart for a CartCallback view. submitOrder posts
 * eight string fields as a JSON object and reads a Result whose message is toasted whether or not
 * the code is 0. loadShoppingCart reads the cart with a GET into ShoppingCartEntites. In both,
 * only code 0 reaches view.onSuccess.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.CartCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;
import java.util.Map;

public class OrderPresenter<T> extends BasePresenter<CartCallbacks.CartCallback<T>> {
    CacheRequestClient httpClient;
    Context context;

    public OrderPresenter(Context context, CartCallbacks.CartCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    /**
     * Each parameter fills the JSON key of the same name.
     */
    public void submitOrder(String url, String goodsCid, String goodsName, String custId, String bonus, String objNum, String totalBonus, String spec, String patterns) {
        // Every value is a String, so numeric fields go out quoted; for example, an objNum of "2"
        // gives "ObjNum":"2". Gson leaves out any key whose value is null.
        Map<String, String> params = new HashMap<>();
        params.put("GoodsCid", goodsCid);
        params.put("GoodsName", goodsName);
        params.put("CustId", custId);
        params.put("Bonus", bonus);
        params.put("ObjNum", objNum);
        params.put("TotalBonus", totalBonus);
        params.put("Spec", spec);
        params.put("Patterns", patterns);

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
        }, false, "", false);
    }

    /**
     * Only a non-zero code toasts the server message; a successful load reaches the view with no
     * toast.
     */
    public void loadShoppingCart(String url) {
        httpClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                ShoppingCartEntites result = gson.fromJson(json, ShoppingCartEntites.class);
                if (result.getCode() == 0) {
                    view.onSuccess(result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e, String cached) {

            }
        }, false, "", false);
    }
}
