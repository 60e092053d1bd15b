/*
 * Loads the shopping cart with one cached GET and passes the parsed ShoppingCartEntites to an
 * ErrorCallback view. Server refusals and request failures both end in a toast, but neither one
 * calls the view.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.ErrorCallbacks.ErrorCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.net.CacheRequestClient;

public class ShoppingCartPresenter<T> extends BasePresenter<ErrorCallback<T>> {

    CacheRequestClient client;
    Context context;


    public ShoppingCartPresenter(Context context, ErrorCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void loadShoppingCart(String url) {
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {

                        Gson gson = new Gson();
                        ShoppingCartEntites entites = gson.fromJson(result, ShoppingCartEntites.class);
                        // Code 0 passes the cart to onSuccess. Any other code shows the server's
                        // msg as a short toast, and the view gets nothing.
                        if (entites.getCode() == 0) {
                            ((ErrorCallback) view).onSuccess(entites);
                        } else {
                            Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {
                        // Shows fixed text rather than a server msg. The error and content are not
                        // inspected, and the view gets no callback.
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                }, false, "", false);
    }
}
