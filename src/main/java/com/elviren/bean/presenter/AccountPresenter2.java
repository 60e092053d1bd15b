/*
 * Drives account-screen network work and reports results to an IntegralCallback view. Login and
 * points-detail loading send requests through one CacheRequestClient built from the Activity,
 * parse the JSON with Gson and pass the entity to the view only when its code is 0. checkUpdate
 * has the update library post the app version to the getversion endpoint, maps the reply into an
 * UpdateAppBean and, for a newer app, shows a dialog that starts the download with a progress bar.
 * The Activity is kept for toasts, dialogs and package lookups.
 */
package com.elviren.bean.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.IntegralCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.IntegralDetailsEntities;
import com.elviren.bean.entities.LoginEntities;
import com.elviren.bean.entities.UpDataEntities;
import com.elviren.bean.net.CacheRequestClient;
import com.elviren.bean.net.OkGoUpdateHttpUtil;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.ProgressHelper;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * description ： 个人中心业务处理类
 */
public class AccountPresenter2<T> extends BasePresenter<IntegralCallbacks.IntegralCallback<T>> {
    CacheRequestClient httpClient;
    Activity activity;


    /**
     * The view goes into the inherited view field, which every success path and onLoginFailed use,
     * so it must be set before any request is made.
     */
    public AccountPresenter2(Activity activity, IntegralCallbacks.IntegralCallback<T> view) {
        httpClient = new CacheRequestClient(activity);
        this.view = view;
        this.activity = activity;
    }
    /**
     * Sends the credentials and push token as one JSON object with LoginType fixed at "2"; with
     * inputs a, b and t the body holds UserName a, UserPass b, PushToken t and LoginType 2.
     */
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
                Log.e("TorchLogin",data);
                LoginEntities bean = new Gson().fromJson(data, LoginEntities.class);
                // Code 0 hands the whole LoginEntities to the view through a raw-typed cast, since
                // the view is typed for T rather than for the login entity.
                if (bean.getCode() == 0) {
                    ((IntegralCallbacks.IntegralCallback) view).onSuccess(bean);
                } else if (bean.getMsg().equals("您的账户已被删除")||bean.getMsg().equals("用户名或密码错误"))  {
                    // Only these two exact server messages reach onLoginFailed; any other nonzero
                    // code ends with no callback and no toast.
                    view.onLoginFailed();
                }
            }

            @Override
            public void onError(Throwable cause, String data) {
                // Every transport failure shows the same short network-error toast, and the view
                // is not told.
                Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
            }
        }, false, "正在登录...", false);
    }

    /**
     * Fetches the points detail from the given URL; code 0 goes to view.onSuccess and any other
     * code shows the server message as a toast.
     */
    public void loadIntegralDetails (final String url) {
        Log.e("Torch",url);
        httpClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TorchIntegral",data);
                IntegralDetailsEntities integralDetails = new Gson().fromJson(data, IntegralDetailsEntities.class);
                if (integralDetails.getCode() == 0) {
                    view.onSuccess(integralDetails);
                } else {
                    Toast.makeText(activity, integralDetails.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable cause, String data) {
                // The error callback can still carry a body; when it is non-empty and parses with
                // code 0 it is delivered exactly as a success would be, otherwise the failure
                // passes silently.
                if (data != null && !data.equals("")) {
                    IntegralDetailsEntities integralDetails = new Gson().fromJson(data, IntegralDetailsEntities.class);
                    if (integralDetails.getCode() == 0) {
                        view.onSuccess(integralDetails);
                    }
                }
            }
        }, false, "请稍候...", false);
    }

    /**
     * Reads versionName from this app's own package info, the value checkUpdate expects as its
     * argument; callers must handle the checked exception.
     */
    public String getVersionName() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
        return packageInfo.versionName;
    }

    /**
     * Posts Version with Type and From both "1" to the getversion endpoint through
     * OkGoUpdateHttpUtil, with the download target set to the external storage root; the callbacks
     * below choose between the update dialog and the already-latest toast.
     */
    public void checkUpdate(String version) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        Map<String, String> params = new HashMap<String, String>();
        params.put("Version", version);
        params.put("Type", "1");
        params.put("From", "1");
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(AppConstants.apiBaseUrl + "getversion")
                .setPost(true)
                .setParams(params)
                .setTargetPath(path)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String s) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        UpDataEntities updateBean = new Gson().fromJson(s, UpDataEntities.class);
                        updateAppBean
                                //是否更新
                                .setUpdate(updateBean.getData().getUpDate())
                                //新版本号
                                .setNewVersion(updateBean.getData().getAndroidVersion())
                                //下载地址
                                .setApkFileUrl(updateBean.getData().getApkUrl())
                                //更新内容
                                .setUpdateLog(updateBean.getData().getAndroidUpdataLog())
                                //大小
                                .setTargetSize(updateBean.getData().getApkSize())
                                //是否强制更新
                                .setConstraint(false);
                        return updateAppBean;
                    }

                    @Override
                    public void hasNewApp(UpdateAppBean updateAppBean, UpdateAppManager manager) {
                        if (updateAppBean.isConstraint()) {
                        }
                        // Since parseJson sets constraint to false, each new version reaches this
                        // same optional dialog.
                        showUpdateDialog(updateAppBean, manager);

                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void noNewApp() {
                        Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Builds the message from size then changelog; with size 5M and log Fixes, msg becomes the
     * size line for 5M, two newlines, then Fixes, and with both empty the dialog shows only the
     * title.
     */
    private void showUpdateDialog(final UpdateAppBean updateAppBean, final UpdateAppManager manager) {
        String targetSize = updateAppBean.getTargetSize();
        String updateLog = updateAppBean.getUpdateLog();

        String msg = "";

        if (!TextUtils.isEmpty(targetSize)) {
            msg = "新版本大小：" + targetSize + "\n\n";
        }

        if (!TextUtils.isEmpty(updateLog)) {
            msg += updateLog;
        }

        // Not cancelable, so the user must press one of the two buttons; the title inserts the new
        // version number into the prompt.
        new AlertDialog.Builder(activity)
                .setTitle(String.format("是否升级到%s版本？", updateAppBean.getNewVersion()))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the download through the manager and closes this dialog right
                        // after the call, leaving the progress dialog as the visible state.
                        manager.download(new DownloadService.DownloadCallback() {
                            @Override
                            public void onStart() {
                                ProgressHelper.show(activity,"下载进度",false);
                            }

                            @Override
                            public void onProgress(float progress, long totalSize) {
                                // Progress arrives as a fraction and is scaled to a whole percent,
                                // so 0.456 becomes 46.
                                ProgressHelper.updateProgress(Math.round(progress*100));
                            }

                            @Override
                            public void setMax(long totalSize) {

                            }

                            @Override
                            public boolean onFinish(File file) {
                                // The progress dialog is closed both here and in onError, so it
                                // does not stay open after either outcome.
                                ProgressHelper.dismiss();
                                return true;
                            }

                            @Override
                            public void onError(String msg) {
                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                ProgressHelper.dismiss();
                            }
                        });
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
