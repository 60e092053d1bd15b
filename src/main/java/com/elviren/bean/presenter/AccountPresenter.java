/*
 * Loads account data for a LoginCallback view and offers small UI helpers. Integral details come
 * from a GET and login goes out as a JSON POST, both through a CacheRequestClient built from the
 * constructor context. Each reply is parsed with Gson and reaches view.onSuccess only when its
 * code is 0; otherwise the server message or a fixed text is toasted. The helpers build a
 * year-month-day date picker, format dates as yyyy-MM-dd, and manage one ProgressDialog field that
 * showProgress creates and dismissProgress clears.
 */
package com.elviren.bean.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.elviren.bean.R;
import com.elviren.bean.callback.LoginCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.IntegralDetailsEntities;
import com.elviren.bean.entities.LoginEntities;
import com.elviren.bean.net.CacheRequestClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AccountPresenter<T> extends BasePresenter<LoginCallbacks.LoginCallback<T>> {
    CacheRequestClient httpClient;
    Context context;
    /**
     * Holds the dialog opened by showProgress; it is null before the first call and after
     * dismissProgress.
     */
    private ProgressDialog progressDialog;

    public AccountPresenter(Context context, LoginCallbacks.LoginCallback<T> view) {
        this.httpClient = new CacheRequestClient(context);
        this.view = view;
        this.context = context;
    }

    /**
     * When the request fails, the cached body passed to onError is parsed the same way, so the
     * view can still get the last stored details. A non-zero code on that path is dropped without
     * the toast the live path shows.
     */
    public void loadIntegralDetails(String url) {
        Log.e("Torch", url);
        httpClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.e("Torch", json);
                Gson gson = new Gson();
                IntegralDetailsEntities result = gson.fromJson(json, IntegralDetailsEntities.class);
                if (result.getCode() == 0) {
                    view.onSuccess((T) result);
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e, String cached) {
                // A null or empty cache means nothing was stored, so there is nothing to parse or
                // show.
                if (cached != null && !cached.equals("")) {
                    Gson gson = new Gson();
                    IntegralDetailsEntities result = gson.fromJson(cached, IntegralDetailsEntities.class);
                    if (result.getCode() == 0) {
                        view.onSuccess((T) result);
                    }
                }
            }
        }, false, "请稍候...", false);
    }

    /**
     * Sends the credentials as one JSON object with keys UserName and UserPass. A reply with a
     * non-zero code reaches neither the view nor a toast, while any request failure toasts the
     * fixed 网络错误 text.
     */
    public void login(String url, String account, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("UserName", account);
        params.put("UserPass", password);

        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);

        httpClient.postJsonCached(url, jsonParams, new DataCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                LoginEntities result = gson.fromJson(json, LoginEntities.class);
                if (result.getCode() == 0) {
                    view.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, String cached) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }
        }, false, "正在登录...", false);
    }


    //展示Dialog
    public TimePickerDialog createTimePicker(OnDateSetListener listener) {
        // One hundred years in milliseconds, ignoring leap days: 100 × 365 × 24 × 60 × 60 × 1000 =
        // 3,153,600,000,000. The long literals keep the product from overflowing int.
        long hundredYears = 100L * 365 * 1000 * 60 * 60 * 24L;
        // The picker allows dates from about a century ago up to now, opens on now, and shows only
        // year, month and day. Each bound reads the clock separately, so the bounds can differ by
        // a few milliseconds.
        return new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - hundredYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(context.getResources().getColor(R.color.colorPrimary))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(12)
                .build();
    }

    //格式化时间
    public String formatDate(long milliSeconds) {
        // A new formatter per call uses the device's default time zone. For example, 0 gives
        // 1970-01-01 in UTC but 1969-12-31 in zones west of it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(milliSeconds);
        return formatter.format(date);
    }

    /**
     * A new dialog is built only when none is showing, so a second call while one is open keeps
     * the first message. The dialog is created with the context parameter, not the field.
     */
    public void showProgress(Context context, String msg) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        // Clearing the field after dismiss lets the next showProgress build a fresh dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
