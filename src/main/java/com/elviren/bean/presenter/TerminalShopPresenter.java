/*
 * Loads terminal and shop lists with getCachedWithTag, each call passing its own tag string. The
 * Gson-parsed entity goes to one ShopCallback view when its code is 0. Both methods use the client
 * and context set in the constructor and work independently. Non-zero codes become a toast of the
 * server's msg, and request failures are ignored.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.ShopCallbacks.ShopCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.ShopEntities;
import com.elviren.bean.entities.TerminalEntities;
import com.elviren.bean.net.CacheRequestClient;

/**
 * Loads terminals and shops through the tagged cache call. Both results arrive at the same view's
 * onSuccess.
 */
public class TerminalShopPresenter<T> extends BasePresenter<ShopCallback<T>> {

    CacheRequestClient client;
    Context context;

    public TerminalShopPresenter(Context context, ShopCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void loadTerminals(String url) {
        // The final argument "Terminal" is this request's tag; loadShops passes "Shoper", so the
        // two requests reach the client with different tags.
        client
                .getCachedWithTag(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        TerminalEntities terminalEntities = gson.fromJson(result, TerminalEntities.class);
                        // The raw cast passes TerminalEntities to onSuccess without a compile-time
                        // check against T.
                        if (terminalEntities.getCode() == 0) {
                            ((ShopCallback) view).onSuccess(terminalEntities);
                        } else {
                            Toast.makeText(context, terminalEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // No toast and no callback on failure.
                    @Override
                    public void onError(Throwable error, String content) {
                    }
                }, false, "", false, "Terminal");
    }

    /**
     * Same flow as loadTerminals, but it parses ShopEntities and tags the request "Shoper".
     */
    public void loadShops(String url) {
        client
                .getCachedWithTag(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        ShopEntities shopEntities = gson.fromJson(result, ShopEntities.class);
                        if (shopEntities.getCode() == 0) {
                            view.onSuccess(shopEntities);
                        } else {
                            Toast.makeText(context, shopEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {
                    }
                }, false, "", false, "Shoper");
    }
}
