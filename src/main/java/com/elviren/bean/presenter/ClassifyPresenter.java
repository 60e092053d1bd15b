/*
 * Requests category and goods lists with cached GETs, parses each reply with Gson, and passes the
 * entity to the view when its code is 0. loadClassify and loadGoods share the client and context
 * set in the constructor and do not depend on each other's results. Non-zero codes on the success
 * path surface as a toast of the server's msg.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.GoodsCallbacks.GoodsCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.ClassifyEntities;
import com.elviren.bean.entities.GoodsEntites;
import com.elviren.bean.net.CacheRequestClient;

/**
 * Loads categories and goods for a GoodsCallback view. Both entity types arrive through onSuccess.
 */
public class ClassifyPresenter<T> extends BasePresenter<GoodsCallback<T>> {

    CacheRequestClient client;
    Context context;

    public ClassifyPresenter(Context context, GoodsCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void loadClassify(String url) {
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        ClassifyEntities classifyEntities = gson.fromJson(result, ClassifyEntities.class);
                        // Only code 0 reaches the view. The raw cast lets ClassifyEntities through
                        // to onSuccess without a compile-time check against T.
                        if (classifyEntities.getCode() == 0) {
                            ((GoodsCallback) view).onSuccess(classifyEntities);
                        } else {
                            Toast.makeText(context, classifyEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The error path can still deliver data. A non-empty content that parses with
                    // code 0 reaches onSuccess. Other codes here are dropped with no toast, unlike
                    // in onSuccess.
                    @Override
                    public void onError(Throwable error, String content) {
                        if (content != null && !content.equals("")) {
                            Gson gson = new Gson();
                            ClassifyEntities classifyEntities = gson.fromJson(content, ClassifyEntities.class);
                            if (classifyEntities.getCode() == 0) {
                                ((GoodsCallback) view).onSuccess(classifyEntities);
                            }
                        }
                    }
                }, true, "请稍候...", false);
    }

    public void loadGoods(String url) {
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        GoodsEntites goodsEntities = gson.fromJson(result, GoodsEntites.class);
                        // Code 0 gives GoodsEntites to onSuccess; any other code only shows the
                        // server's msg as a toast.
                        if (goodsEntities.getCode() == 0) {
                            view.onSuccess(goodsEntities);
                        } else {
                            Toast.makeText(context, goodsEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors are ignored here, unlike loadClassify, which can still recover data
                    // from the error content. A failed goods load never calls the view.
                    @Override
                    public void onError(Throwable error, String content) {
                    }
                }, true, "请稍候...", false);
    }
}
