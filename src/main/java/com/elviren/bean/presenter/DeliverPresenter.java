/*
 * Posts a batch of delivery records as JSON and reports the outcome to a VoidCallback view.
 * deliverOrder wraps the list under one key, serializes it with Gson and sends it through the
 * CacheRequestClient. The reply's code decides between onSuccess and onFailed. A request error
 * also ends in onFailed, so the view hears back on each path.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.VoidCallbacks.VoidCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.Result;
import com.elviren.bean.net.CacheRequestClient;

import java.util.ArrayList;
import java.util.HashMap;

public class DeliverPresenter<T> extends BasePresenter<VoidCallback<T>> {

    CacheRequestClient client;
    Context context;

    public DeliverPresenter(Context context, VoidCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void deliverOrder(String url, ArrayList<HashMap<String, String>> deliverList) {

        // The list goes under the key deliverL, so two entries give {"deliverL":[{...},{...}]} and
        // an empty list gives {"deliverL":[]}. Each map's keys and values are sent as they are.
        HashMap<String, Object> param = new HashMap<>();
        param.put("deliverL", deliverList);

        Gson gson = new Gson();
        String json = gson.toJson(param);

        client
                .postJsonCached(url, json, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.e("beyond", result);
                        Gson gson = new Gson();
                        Result entites = gson.fromJson(result, Result.class);
                        if (entites.getCode() == 0) {
                            // On success the toast comes before onSuccess. On a non-zero code,
                            // onFailed runs before the toast.
                            Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT).show();
                            ((VoidCallback) view).onSuccess(entites);
                        } else {
                            view.onFailed();
                            Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {
                        // Unlike the non-zero branch, the toast here comes before onFailed and
                        // shows fixed text rather than the server's msg.
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                        view.onFailed();
                    }
                }, true, "正在投递...", false);
    }
}
