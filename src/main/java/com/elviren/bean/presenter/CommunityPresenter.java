/*
 * Loads a community list with one cached GET and hands the Gson-parsed CommunityEntities to a
 * FlagCallback view when the reply's code is 0. The client and context are fixed at construction
 * and reused for each call.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.FlagCallbacks.FlagCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.CommunityEntities;
import com.elviren.bean.net.CacheRequestClient;

public class CommunityPresenter<T> extends BasePresenter<FlagCallback<T>> {

    /**
     * Built once from the constructor's context and used for the only request in this class.
     */
    CacheRequestClient client;
    Context context;

    public CommunityPresenter(Context context, FlagCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void loadCommunity(String url) {
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        CommunityEntities communityEntities = gson.fromJson(result, CommunityEntities.class);
                        // Code 0 passes the list to onSuccess. Any other code only toasts the
                        // server's msg.
                        if (communityEntities.getCode() == 0) {
                            ((FlagCallback) view).onSuccess(communityEntities);
                        } else {
                            Toast.makeText(context, communityEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Request failures are dropped with no toast and no callback, so the view only
                    // ever hears about replies with code 0.
                    @Override
                    public void onError(Throwable error, String content) {

                    }
                }, true, "请稍候...", false);
    }
}
