/*
 * Loads a discount list with one cached GET and gives the Gson-parsed DiscountEntities to a
 * ReadyCallback view when its code is 0. Otherwise the server's msg is shown as a toast.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.ReadyCallbacks.ReadyCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.DiscountEntities;
import com.elviren.bean.net.CacheRequestClient;

public class DiscountListPresenter<T> extends BasePresenter<ReadyCallback<T>> {

    /**
     * Built once from the constructor's context and used for the single request here.
     */
    CacheRequestClient client;
    Context context;

    public DiscountListPresenter(Context context, ReadyCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void loadDiscounts(String url) {
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        DiscountEntities discountEntities = gson.fromJson(result, DiscountEntities.class);
                        // Code 0 passes the list to onSuccess. Any other code only toasts the
                        // server's msg.
                        if (discountEntities.getCode() == 0) {
                            ((ReadyCallback) view).onSuccess(discountEntities);
                        } else {
                            Toast.makeText(context, discountEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Failures are ignored, so the view gets no callback and the user sees no
                    // message when the request itself fails.
                    @Override
                    public void onError(Throwable error, String content) {

                    }
                }, false, "请稍候...", false);
    }
}
