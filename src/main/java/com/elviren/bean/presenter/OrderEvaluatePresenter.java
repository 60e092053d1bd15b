/*
 * Submits an order evaluation as a JSON POST and reports the server's Result to a ToggleCallback
 * view. The seven string arguments become seven body fields. The reply's msg is toasted whether or
 * not its code is 0.
 */
package com.elviren.bean.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.ToggleCallbacks.ToggleCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.Result;
import com.elviren.bean.net.CacheRequestClient;

import java.util.HashMap;

public class OrderEvaluatePresenter<T> extends BasePresenter<ToggleCallback<T>> {

    CacheRequestClient client;
    Context context;

    public OrderEvaluatePresenter(Context context, ToggleCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void submitOrderEvaluation(String url, String orderId, String orderType, String score1, String score2, String score3, String score4, String content) {
        // Values are sent as given, including empty strings. The four scores stay strings, so
        // score1 "5" goes out as "Score1":"5", not as a number.
        HashMap<String, Object> param = new HashMap<>();
        param.put("OrderId", orderId);
        param.put("OrderType", orderType);
        param.put("Score1", score1);
        param.put("Score2", score2);
        param.put("Score3", score3);
        param.put("Score4", score4);
        param.put("Content", content);
        Gson gson = new Gson();
        String json = gson.toJson(param);
        client.postJsonCached(url, json, new DataCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Result entites = gson.fromJson(result, Result.class);
                // Code 0 toasts msg and then calls onSuccess. Other codes only toast msg.
                if (entites.getCode() == 0) {
                    Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                    ((ToggleCallback) view).onSuccess(entites);
                } else {
                    Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }

            }

            // Failures are silent, with no toast and no onSuccess.
            @Override
            public void onError(Throwable error, String content) {
            }
        }, true, "请稍候...", false);
    }
}
