/*
 * Loads home-screen data for an AdvListCallback view. requestClassify reads a classification list
 * with a GET and falls back to the cached body when the request fails. requestAdv posts an empty
 * body and reads an advertisement list with no such fallback. Both parse with Gson and pass a
 * result to the view only when its code is 0.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.AdvListCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.AdvEntities;
import com.elviren.bean.entities.ClassifyEntities;
import com.elviren.bean.net.CacheRequestClient;

public class HomePresenter<T> extends BasePresenter<AdvListCallbacks.AdvListCallback<T>> {
    CacheRequestClient httpClient;
    Context context;

    public HomePresenter(Context context, AdvListCallbacks.AdvListCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void requestClassify(String url) {
        httpClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                ClassifyEntities result = gson.fromJson(json, ClassifyEntities.class);
                if (result.getCode() == 0) {
                    view.onSuccess((T) result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e, String cached) {
                // The cached fallback needs a non-empty body and never toasts, even on a non-zero
                // code.
                if (cached != null && !cached.equals("")) {
                    Gson gson = new Gson();
                    ClassifyEntities result = gson.fromJson(cached, ClassifyEntities.class);
                    if (result.getCode() == 0) {
                        view.onSuccess((T) result);
                    }
                }
            }
        }, false, "", false);
    }


    public void requestAdv(String url) {
        // A reply with a non-zero code reaches neither the view nor a toast.
        httpClient.postJsonCached(url, "", new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                AdvEntities result = gson.fromJson(json, AdvEntities.class);
                if (result.getCode() == 0) {
                    view.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, String cached) {

            }
        }, false, "", false);
    }
}
