package com.elviren.bean.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.ResultCallbacks.ResultCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.GoodsBillEvaluateEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.net.CacheRequestClient;
import com.elviren.bean.utils.AppConstants;

import java.util.HashMap;

/**
 * Loads and submits goods-bill evaluations for a ResultCallback view. Loaded data goes to
 * onSuccess, and submissions go to onSuccess(Result).
 */
public class GoodsBillEvaluatePresenter<T> extends BasePresenter<ResultCallback<T>> {

    CacheRequestClient client;
    Context context;

    public GoodsBillEvaluatePresenter(Context context, ResultCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    /**
     * Code 0 passes the evaluations to onSuccess. Any other code toasts the server's msg.
     */
    public void loadGoodsBillEvaluate(String url) {
        Log.e("Torch", url);
        client
                .getCached(url, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String content) {
                        Log.e("Torch", content);
                        Gson gson = new Gson();
                        GoodsBillEvaluateEntities entites = gson.fromJson(content, GoodsBillEvaluateEntities.class);
                        if (entites.getCode() == 0) {
                            view.onSuccess((T) entites);
                        } else {
                            Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {
                    }
                }, true, "请稍候...", false);
    }

    /**
     * CrmId is not a parameter. It is read from AppConstants.crmId when this runs, so
     * that value must be set before the call.
     */
    public void submitGoodsBillEvaluation(String url, String sid, String orderId, String sellerSid, String score, String content) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("SId", sid);
        param.put("OrderId", orderId);
        param.put("SellerSid", sellerSid);
        param.put("Score", score);
        param.put("CrmId", AppConstants.crmId);
        param.put("Content", content);
        Gson gson = new Gson();
        String json = gson.toJson(param);
        Log.e("Torch", json);
        client
                .postJsonCached(url, json, new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.e("Torch", result);
                        Gson gson = new Gson();
                        Result entites = gson.fromJson(result, Result.class);
                        // On success, onSuccess runs before the toast. The server's msg is
                        // toasted on both outcomes.
                        if (entites.getCode() == 0) {
                            view.onSuccess(entites);
                            Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, entites.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {

                    }
                }, true, "正在上传...", false);
    }
}
