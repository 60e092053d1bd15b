/*
 * Runs OkGo POST and GET requests that keep the last JSON response in a CacheStore and can answer
 * from it first. Each of the three methods follows the same path. It optionally reads the cached
 * entry and passes it to callback.onSuccess at once, and shows the inherited progress dialog only
 * when no cached entry was found. It then sends the request. On success it normalises the body,
 * updates the cache and calls onSuccess again; on error it calls onError with whatever is cached.
 * With showCache set, a caller can therefore receive onSuccess twice, cached first and fresh
 * second.
 */
package com.elviren.bean.net;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elviren.bean.callback2.DataCallback;
import com.bralenor.matecommon.db.CacheStore;

public class CacheRequestClient extends ProgressDialogHelper{
    /**
     * One CacheStore per client, built from the same context. POST entries are keyed by url plus
     * body and GET entries by url alone, so a POST with an empty json body uses the same key as a
     * GET to that url.
     */
    private CacheStore cache;
    /**
     * Kept only to build the progress dialog in showProgress.
     */
    private Context context;
    public CacheRequestClient(Context context) {
        super();
        this.context = context;
        cache = new CacheStore(context);
    }

    /***
     * postJsonCached:(带有返回值的网络请求方法，返回值会被缓存，最后一个参数为是否显示缓存数据)<br/>
     * @param url 请求地址
     * @param json 需要提交json字符串
     * @param callback 请求回调
     * @param showProgress 网络请求时是否显示加载框
     * @param progressMsg 加载框提示信息
     * @param showCache 是否从缓存中读取数据
     */
    public void postJsonCached(String url, String json,
                               final DataCallback<String> callback, boolean showProgress,
                               String progressMsg, boolean showCache) {
        // The cache key is url + json, so one URL with different bodies gets separate
        // entries. For example, "…/list" + "{\"p\":1}" and "…/list" + "{\"p\":2}" are two entries.
        String content = "";
        if (showCache) {
            if (!cache.queryJson(url + json).equals("") && cache.queryJson(url + json) != null) {
                content = cache.queryJson(url + json);
            }
            if (callback != null && !content.equals("")) {
                // Only a cached object starting with "{" is delivered; a cached array such as
                // "[1,2]" is not passed on, yet the next line still turns the dialog off because
                // the entry is non-empty.
                if (!content.equals("") && content.substring(0, 1).equals("{")) {
                    callback.onSuccess(content);
                }
                showProgress = false;
            }
        }
        if (showProgress) {
            showProgress(this.context, progressMsg);
        }

        // showProgress may have been reassigned above, so it is not effectively final; this final
        // copy lets the anonymous callback know whether it opened a dialog that it must close.
        final boolean needDismiss = showProgress;
        OkGo.<String>post(url).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // A body that is not JSON, such as "<html>…" or an empty string, is replaced by a
                // fixed error object with Code -1 and is never cached, so the caller always gets a
                // string starting with "{" or "[".
                if (!body.startsWith("{") && !body.startsWith("[")) {
                    body = "{\"Code\":-1,\"Msg\":\"数据错误\"}";
                } else {
                    // An existing entry is overwritten only by an object body, and an array body
                    // leaves the old entry in place. When there is no entry yet, the else branch
                    // stores either kind.
                    if (!cache.queryJson(url + json).equals("") && cache.queryJson(url + json) != null) {
                        if (!body.equals("") && body.substring(0, 1).equals("{")) {
                            cache.updateJson(url + json, body);
                        }
                    } else {
                        cache.insertJson(url + json, body);
                    }
                }
                // The dialog is closed before the callback runs, and only if this request opened
                // it.
                if (needDismiss) {
                    dismissProgress();
                }
                if (callback != null)
                    callback.onSuccess(body);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String cacheStr = "";
                // cacheStr stays empty when nothing is cached, so onError receives "" as its
                // fallback data.
                if (!cache.queryJson(url + json).equals("") && cache.queryJson(url + json) != null) {
                    cacheStr = cache.queryJson(url + json);
                }
                if (needDismiss) {
                    dismissProgress();
                }

                if (callback != null)
                    callback.onError(response.getException(), cacheStr);
            }
        });
    }


    /***
     * getCached:(getCached 带有返回值的网络请求方法，返回值会被缓存，最后一个参数为是否显示缓存数据)<br/>
     * @param url 请求地址
     * @param callback 请求回调
     * @param showProgress 网络请求时是否显示加载框
     * @param progressMsg 加载框提示信息
     * @param showCache 是否从缓存中读取数据
     */
    public void getCached(final String url, final DataCallback<String> callback, boolean showProgress, String progressMsg, boolean showCache) {
        // Same flow as postJsonCached, but it sends a GET keyed by url alone, so urls that differ
        // only in their query strings get separate entries.
        String content = "";
        if (showCache) {
            if (!cache.queryJson(url).equals("") && cache.queryJson(url) != null) {
                content = cache.queryJson(url);
            }
            if (callback != null && !content.equals("")) {
                if (!content.equals("") && content.substring(0, 1).equals("{")) {
                    callback.onSuccess(content);
                }
                showProgress = false;
            }
        }
        if (showProgress) {
            showProgress(this.context, progressMsg);
        }

        final boolean needDismiss = showProgress;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (!body.startsWith("{") && !body.startsWith("[")) {
                    body = "{\"Code\":-1,\"Msg\":\"数据错误\"}";
                } else {
                    if (!cache.queryJson(url).equals("") && cache.queryJson(url) != null) {
                        if (!body.equals("") && body.substring(0, 1).equals("{")) {
                            cache.updateJson(url, body);
                        }
                    } else {
                        cache.insertJson(url, body);
                    }
                }
                if (needDismiss) {
                    dismissProgress();
                }
                if (callback != null)
                    callback.onSuccess(body);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String cacheStr = "";
                if (!cache.queryJson(url).equals("") && cache.queryJson(url) != null) {
                    cacheStr = cache.queryJson(url);
                }
                if (needDismiss) {
                    dismissProgress();
                }
                if (callback != null)
                    callback.onError(response.getException(), cacheStr);
            }
        });
    }

    /***
     * getCachedWithTag:(带有返回值并带有请求标签的网络请求方法，返回值会被缓存)<br/>
     * @param url 请求地址
     * @param callback 请求回调
     * @param showProgress 网络请求时是否显示加载框
     * @param progressMsg 加载框提示信息
     * @param showCache 是否从缓存中读取数据
     * @param tag 请求标签
     */
    public void getCachedWithTag(final String url, final DataCallback<String> callback, boolean showProgress, String progressMsg, boolean showCache,Object tag) {
        // Same flow as getCached; the tag is attached to the OkGo request so callers can cancel it
        // by tag through OkGo.
        String content = "";
        if (showCache) {
            if (!cache.queryJson(url).equals("") && cache.queryJson(url) != null) {
                content = cache.queryJson(url);
            }
            if (callback != null && !content.equals("")) {
                if (!content.equals("") && content.substring(0, 1).equals("{")) {
                    callback.onSuccess(content);
                }
                showProgress = false;
            }
        }
        if (showProgress) {
            showProgress(this.context, progressMsg);
        }

        final boolean needDismiss = showProgress;
        OkGo.<String>get(url).tag(tag).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (!body.startsWith("{") && !body.startsWith("[")) {
                    body = "{\"Code\":-1,\"Msg\":\"数据错误\"}";
                } else {
                    if (!cache.queryJson(url).equals("") && cache.queryJson(url) != null) {
                        if (!body.equals("") && body.substring(0, 1).equals("{")) {
                            cache.updateJson(url, body);
                        }
                    } else {
                        cache.insertJson(url, body);
                    }
                }
                if (needDismiss) {
                    dismissProgress();
                }
                if (callback != null)
                    callback.onSuccess(body);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String cacheStr = "";
                if (!cache.queryJson(url).equals("") && cache.queryJson(url) != null) {
                    cacheStr = cache.queryJson(url);
                }
                if (needDismiss) {
                    dismissProgress();
                }
                if (callback != null)
                    callback.onError(response.getException(), cacheStr);
            }
        });
    }
}
