/*
 * Fetches three separate parts of one shop page with cached GETs: adverts, the service list and
 * evaluations. Each request logs its URL and raw reply, and parses the reply with Gson into its
 * own entity type. The entity goes to the shared view only when its code is 0. The three calls
 * share the client and context and do not depend on one another.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.elviren.bean.callback.ShopEvalCallbacks.ShopEvalCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.ServiceListEntities;
import com.elviren.bean.entities.ShopAdvEntities;
import com.elviren.bean.entities.ShopEvaluateEntities;
import com.elviren.bean.net.CacheRequestClient;

/**
 * Presenter for the shop detail screen. All three loads hand their parsed entity to the same
 * view's onSuccess, so the view must tell ShopAdvEntities, ServiceListEntities and
 * ShopEvaluateEntities apart.
 */
public class ShopInfoPresenter<T> extends BasePresenter<ShopEvalCallback<T>> {

    CacheRequestClient client;
    Context context;

    public ShopInfoPresenter(Context context, ShopEvalCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void loadShopAdv(String url) {
        // The URL and later the raw reply are written to the error log under the tag Torch.
        Log.e("Torch", url);
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.e("Torch", result);
                        Gson gson = new Gson();
                        ShopAdvEntities entites = gson.fromJson(result, ShopAdvEntities.class);
                        // A non-zero code is dropped without a toast, so the view gets neither a
                        // callback nor a message.
                        if (entites.getCode() == 0) {
                            view.onSuccess(entites);
                        }
                    }

                    // Request errors are ignored as well.
                    @Override
                    public void onError(Throwable error, String content) {

                    }
                }, false, "请稍候...", false);
    }

    public void loadServiceList(String url) {
        Log.e("Torch", url);
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.e("Torch", result);
                        Gson gson = new Gson();
                        ServiceListEntities entites = gson.fromJson(result, ServiceListEntities.class);
                        // Same rule as the advert load: only code 0 reaches the view. The raw cast
                        // lets ServiceListEntities through without a check against T.
                        if (entites.getCode() == 0) {
                            ((ShopEvalCallback) view).onSuccess(entites);
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {

                    }
                }, false, "请稍候...", false);
    }

    public void loadShopEvaluate(String url) {
        Log.e("Torch", url);
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.e("Torch", result);
                        Gson gson = new Gson();
                        ShopEvaluateEntities entites = gson.fromJson(result, ShopEvaluateEntities.class);
                        // Code 0 only; other codes and errors give the view nothing and show no
                        // toast.
                        if (entites.getCode() == 0) {
                            view.onSuccess(entites);
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {

                    }
                }, false, "请稍候...", false);
    }
}
