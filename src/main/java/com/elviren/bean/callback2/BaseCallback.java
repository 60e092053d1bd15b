package com.elviren.bean.callback2;

/**
 * Callback with a success method only, for callers that never report failures.
 */
public interface BaseCallback<T> {
    /**
     * 请求成功时回调
     *
     * @param response 请求返回成功的Json字符串
     */
    void onSuccess(T response);
}
