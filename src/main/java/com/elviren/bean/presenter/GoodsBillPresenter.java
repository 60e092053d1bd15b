/*
 * Loads the goods bill as a shopping-cart entity and deletes single bills for a ClearCallback
 * view, both through one CacheRequestClient. The load is a GET whose code-0 reply goes to
 * onSuccess with the parsed data. The delete is a JSON POST whose code-0 reply only calls
 * onDeleted, so the view gets no updated contents back from a delete.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.ClearCallbacks.ClearCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;

public class GoodsBillPresenter<T> extends BasePresenter<ClearCallback<T>> {

    CacheRequestClient client;
    Context context;

    public GoodsBillPresenter(Context context,
                              ClearCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    /**
     * Same flow as ShoppingCartPresenter.loadShoppingCart: code 0 goes to onSuccess, and any other
     * code toasts the server's msg.
     */
    public void loadShoppingCart(String url) {
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {

                        Gson gson = new Gson();
                        ShoppingCartEntites entites = gson.fromJson(result, ShoppingCartEntites.class);
                        if (entites.getCode() == 0) {
                            ((ClearCallback) view).onSuccess(entites);
                        } else {
                            Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Load failures are ignored: no toast and no callback.
                    @Override
                    public void onError(Throwable error, String content) {
                    }
                }, false, "", false);
    }

    public void deleteGoodsBill(String url, String goodsBillId) {

        // The body carries only the bill id, e.g. goodsBillId "42" posts {"GoodsBillId":"42"}.
        HashMap<String, Object> param = new HashMap<>();
        param.put("GoodsBillId", goodsBillId);
        Gson gson = new Gson();
        String json = gson.toJson(param);

        client
                .postJsonCached(url, json, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        Result entities = gson.fromJson(result, Result.class);
                        // onDeleted runs before the toast. On a non-zero code only the server's
                        // msg is toasted and the view is not told.
                        if (entities.getCode() == 0) {
                            view.onDeleted();
                            Toast.makeText(context, entities.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, entities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed request shows nothing and onDeleted is never called.
                    @Override
                    public void onError(Throwable error, String content) {

                    }
                }, true, "正在删除...", false);
    }
}
