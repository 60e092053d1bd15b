/*
 * Loads the mall order list for a MallOrderCallback view with a GET. A live reply with code 0 goes
 * to the view, and any other code toasts the server message. When the request fails, a non-empty
 * cached body is parsed instead and passed on only if its code is 0.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.MallOrderCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.MallOrderEntities;
import com.elviren.bean.net.CacheRequestClient;

public class MallOrderPresenter<T> extends BasePresenter<MallOrderCallbacks.MallOrderCallback<T>> {
    CacheRequestClient httpClient;
    Context context;

    public MallOrderPresenter(Context context, MallOrderCallbacks.MallOrderCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void loadMallOrders(String url) {
        httpClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                MallOrderEntities result = gson.fromJson(json, MallOrderEntities.class);
                if (result.getCode() == 0) {
                    view.onSuccess((T) result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e, String cached) {
                // A null or empty cache means nothing was stored, so the view is left as it is.
                if (null != cached && !cached.equals("")) {
                    Gson gson = new Gson();
                    MallOrderEntities result = gson.fromJson(cached, MallOrderEntities.class);
                    if (result.getCode() == 0) {
                        view.onSuccess((T) result);
                    }
                }
            }
        }, false, "", false);
    }
}
