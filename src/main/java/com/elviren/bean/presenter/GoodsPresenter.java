/*
 * Fetches goods lists for a BareCallback view in two ways that share one CacheRequestClient: a
 * JSON POST filtered by category, or a plain GET on a given URL. Each reply is parsed into
 * GoodsEntites. Code 0 goes to the view, and any other code becomes a toast of the server's msg.
 * Neither method reports request errors.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.BareCallbacks.BareCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.GoodsEntites;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;

/**
 * Loads goods either by category through a JSON POST or from a plain URL through GET. Both paths
 * pass GoodsEntites to onSuccess.
 */
public class GoodsPresenter<T> extends BasePresenter<BareCallback<T>> {

    CacheRequestClient client;
    Context context;


    public GoodsPresenter(Context context, BareCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void loadGoodsByCategory(String url, String cate) {
        HashMap<String, Object> param = new HashMap<>();
        // The category is the only body field, e.g. cate "5" posts {"Cate":"5"}.
        param.put("Cate", cate);
        Gson gson = new Gson();
        String json = gson.toJson(param);
        client
                .postJsonCached(url, json, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        GoodsEntites goodsEntities = gson.fromJson(result, GoodsEntites.class);
                        // The raw cast lets the entity reach onSuccess without a compile-time
                        // check against T.
                        if (goodsEntities.getCode() == 0) {
                            ((BareCallback) view).onSuccess(goodsEntities);
                        } else {
                            Toast.makeText(context, goodsEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors are swallowed; the view gets no callback.
                    @Override
                    public void onError(Throwable error, String content) {
                    }
                }, true, "请稍候...", false);
    }

    /**
     * No body is sent; any filtering must already be part of the URL.
     */
    public void loadGoods(String url) {
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        GoodsEntites goodsEntities = gson.fromJson(result, GoodsEntites.class);
                        if (goodsEntities.getCode() == 0) {
                            ((BareCallback) view).onSuccess(goodsEntities);
                        } else {
                            Toast.makeText(context, goodsEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {
                    }
                }, true, "请稍候...", false);
    }
}
