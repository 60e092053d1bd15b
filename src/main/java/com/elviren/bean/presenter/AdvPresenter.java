/*
 * Fetches category and advertisement data for an AdvCallback view, parsing each JSON reply with
 * Gson. requestClassify sends a GET and requestAdv sends a JSON POST. Each passes the parsed
 * entity to the view's onSuccess only when its code is 0. Both share the client and context set in
 * the constructor. The class also holds one ProgressDialog: showLoading creates it and
 * dismissLoading tears it down, and a show while a dialog is still visible is ignored.
 */
package com.elviren.bean.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.AdvCallbacks.AdvCallback;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.AdvEntities;
import com.elviren.bean.entities.OneClassifyEntities;
import com.elviren.bean.net.CacheRequestClient;

public class AdvPresenter<T> extends BasePresenter<AdvCallback<T>> {

    /**
     * One client per presenter, built from the constructor's context; both requests in this class
     * go through it.
     */
    CacheRequestClient client;
    Context context;
    /**
     * Stays null until showLoading first runs, and dismissLoading sets it back to null once it has
     * dismissed a visible dialog.
     */
    private ProgressDialog progressDialog;

    public AdvPresenter(Context context, AdvCallback<T> view) {
        client = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    /**
     * Uses the same dual path as ClassifyPresenter.loadClassify: a non-empty error body with code
     * 0 still reaches onSuccess. The last flag here is true, unlike the other calls in this class.
     */
    public void requestClassify(String url) {
        Log.e("Torch", url);
        client
                .getCached(url, new DataCallback<String>() {


                    @Override
                    public void onSuccess(String result) {
                        Log.e("Torch", result);
                        Gson gson = new Gson();
                        OneClassifyEntities oneClassifyEntities = gson.fromJson(result, OneClassifyEntities.class);
                        // Code 0 hands OneClassifyEntities to onSuccess through a raw cast, which
                        // skips the generic check against T. Any other code shows the server's msg
                        // as a short toast instead.
                        if (oneClassifyEntities.getCode() == 0) {
                            ((AdvCallback) view).onSuccess(oneClassifyEntities);
                        } else {
                            Toast.makeText(context, oneClassifyEntities.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {
                        // Null or empty content is skipped. A non-zero code in the content is
                        // dropped without the toast that the success path shows.
                        if (content != null && !content.equals("")) {
                            Gson gson = new Gson();
                            OneClassifyEntities oneClassifyEntities = gson.fromJson(content, OneClassifyEntities.class);
                            if (oneClassifyEntities.getCode() == 0) {
                                ((AdvCallback) view).onSuccess(oneClassifyEntities);
                            }
                        }
                    }
                }, false, "请稍候...", true);
    }

    public void requestAdv(String url) {
        // The POST body is an empty string, so this request sends no parameters beyond what the
        // URL itself holds.
        client
                .postJsonCached(url, "", new DataCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        AdvEntities advEntities = gson.fromJson(result, AdvEntities.class);
                        // Only code 0 reaches the view. Other codes and request errors give no
                        // toast and no callback.
                        if (advEntities.getCode() == 0) {
                            view.onSuccess(advEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable error, String content) {
                    }
                }, false, "请稍候...", false);
    }

    public void showLoading(Context context, String message) {

        // A dialog already on screen blocks a new one, so a second call keeps the first message. A
        // dialog that is no longer showing, for example one cancelled with the back key, is
        // replaced by a fresh instance.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            // requestWindowFeature has to run before show(), which builds the window content;
            // Android rejects feature requests made after content is added.
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * The field is cleared after dismissing, so the next showLoading builds a fresh dialog.
     */
    public void dismissLoading() {


        // A non-null dialog that is no longer showing is left in the field untouched, and
        // showLoading replaces it on its next call.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }
}
