package com.elviren.bean.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.AddressEntities;
import com.elviren.bean.entities.LoginEntities;
import com.elviren.bean.entities.OrderEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.net.CacheRequestClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Login, addresses, second-level classes, profile changes and the recycle-order lists for a
 * PlainCallback view. Every parsed answer with code 0 reaches the view through onSuccess.
 */
public class CategoryPresenter<T> extends BasePresenter<PlainCallbacks.PlainCallback<T>> {
    CacheRequestClient httpClient;
    Context context;
    /**
     * The last order-list request, repeated from page "0" after an appointment is closed.
     */
    private String[] lastOrders;
    private BaseQuickAdapter lastAdapter;
    private View lastEmptyView, lastErrorView;

    public CategoryPresenter(Context context, PlainCallbacks.PlainCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    public void login(final String url, String uName, String uPass, String pushToken) {
        HashMap<String, String> formdata = new HashMap<>();
        formdata.put("UserName", uName);
        formdata.put("UserPass", uPass);
        formdata.put("PushToken", pushToken);
        formdata.put("LoginType", "2");
        String jsonStr = new Gson().toJson(formdata);
        httpClient.postJsonCached(url, jsonStr, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LoginEntities bean = new Gson().fromJson(data, LoginEntities.class);
                if (bean.getCode() == 0) {
                    view.onSuccess((T) bean);
                } else {
                    Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable cause, String data) {
            }
        }, true, "正在登录...", false);
    }

    /**
     * GETs a list: getclass2/{id} answers TwoClassifyEntities, getaddr/{CustId} AddressEntities.
     * On failure a cached body with code 0 is delivered instead.
     */
    public void loadData(final String url) {
        httpClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Result entities = parse(response);
                if (entities.getCode() == 0) {
                    view.onSuccess((T) entities);
                } else {
                    Toast.makeText(context, entities.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, String response) {
                if (response != null && !response.equals("")) {
                    Result entities = parse(response);
                    if (entities.getCode() == 0) {
                        view.onSuccess((T) entities);
                    }
                }
            }

            private Result parse(String json) {
                return new Gson().fromJson(json, url.contains("getclass2") ? TwoClassifyEntities.class : AddressEntities.class);
            }
        }, true, "请稍候...", false);
    }

    /**
     * newaddr, modifyaddr and deleteaddr. addrId is null for a new address and is then left out.
     */
    public void submitAddress(String url, String addrId, String custId, String receiverName, String address, String area, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("AddrId", addrId);
        params.put("CustId", custId);
        params.put("ReceiverName", receiverName);
        params.put("Address", address);
        params.put("Area", area);
        params.put("Phone", phone);
        postResult(url, new Gson().toJson(params), false);
    }

    /**
     * Same body as CustomerPresenter.modifyCustomer: key1 and key2 go in only with non-null values.
     */
    public void sendModifyRequest(String url, String custId, String modifyType, String key1, String value1, String key2, String value2) {
        Map<String, String> params = new HashMap<>();
        params.put("CustId", custId);
        params.put("ModifyType", modifyType);
        if (value1 != null) {
            params.put(key1, value1);
        }

        if (value2 != null) {
            params.put(key2, value2);
        }
        postResult(url, new Gson().toJson(params), false);
    }

    /**
     * Closes an appointment (appocancel). The answer is a Result, not the view's list type, so it
     * is only toasted, and on code 0 the last order list is asked for again from page "0".
     */
    public void cancelAppointment(String url, String recycleBillId) {
        Map<String, String> params = new HashMap<>();
        params.put("RecycleBillId", recycleBillId);
        postResult(url, new Gson().toJson(params), true);
    }

    /**
     * The server message is toasted on both outcomes. Code 0 goes to the view, or for reload
     * repeats the last order-list request.
     */
    private void postResult(String url, String json, final boolean reload) {
        httpClient.postJsonCached(url, json, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Result result = new Gson().fromJson(response, Result.class);
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 0) {
                    if (!reload) {
                        view.onSuccess((T) result);
                    } else if (lastOrders != null) {
                        requestOrders(lastOrders[0], lastOrders[1], lastOrders[2], lastOrders[3], lastOrders[4],
                                lastAdapter, lastEmptyView, lastErrorView, "0");
                    }
                }
            }

            @Override
            public void onError(Throwable e, String cached) {
            }
        }, true, "请稍候...", false);
    }

    /**
     * One page (0-based) of recycle orders of the given type. A failure with no usable cached
     * body puts errorView into the adapter; a code other than 0 is toasted and shows emptyView.
     */
    public void requestOrders(String url, String custId, String type, String startTime, String endTime,
                              final BaseQuickAdapter adapter, final View emptyView, final View errorView, String page) {
        lastOrders = new String[]{url, custId, type, startTime, endTime};
        lastAdapter = adapter;
        lastEmptyView = emptyView;
        lastErrorView = errorView;
        Map<String, String> params = new HashMap<>();
        params.put("CustId", custId);
        params.put("Type", type);
        params.put("StartTime", startTime);
        params.put("EndTime", endTime);
        params.put("Page", page);
        httpClient.postJsonCached(url, new Gson().toJson(params), new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                OrderEntities orders = new Gson().fromJson(response, OrderEntities.class);
                if (orders.getCode() == 0) {
                    view.onSuccess((T) orders);
                } else {
                    Toast.makeText(context, orders.getMsg(), Toast.LENGTH_SHORT).show();
                    adapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(Throwable e, String cached) {
                if (cached != null && !cached.equals("")) {
                    OrderEntities orders = new Gson().fromJson(cached, OrderEntities.class);
                    if (orders.getCode() == 0) {
                        view.onSuccess((T) orders);
                        return;
                    }
                }
                adapter.setEmptyView(errorView);
            }
        }, false, "", false);
    }

    /**
     * Counts the characters outside ASCII, which take two places in a name.
     */
    public int countWideChars(CharSequence s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 127) {
                n++;
            }
        }
        return n;
    }

    /**
     * Checks an 18-digit resident ID: province code, birth date (yyyyMMdd, not in the future) and
     * the ISO 7064 MOD 11-2 check character. Returns "该身份证有效" or the reason it is not.
     */
    public String validateIdCard(String id) throws ParseException {
        if (id == null || id.length() != 18) {
            return "身份证号码应为18位";
        }
        id = id.toUpperCase();
        if (!id.matches("\\d{17}[0-9X]")) {
            return "身份证号码只能是数字，末位可为X";
        }
        if (!("11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,"
                + "61,62,63,64,65,71,81,82,91,").contains(id.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        String birth = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = format.parse(birth);
        if (!format.format(date).equals(birth) || date.after(new Date()) || birth.compareTo("19000101") < 0) {
            return "身份证出生日期无效";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            return "身份证校验码错误";
        }
        return "该身份证有效";
    }
}
