package com.elviren.bean.callback2;

/**
 * onError also gets the response, which callers may still parse, as loadCategories does.
 */
public interface DataCallback<T> {
    /**
     * 请求成功时回调
     *
     * @param response 请求返回成功的Json字符串
     */
    void onSuccess(T response);

    /**
     * 请求异常时回调
     *
     * @param throwable 异常时的Throwable对象
     * @param response  返回的响应
     */
    void onError(Throwable throwable, T response);
}
