/*
 * Runs on-screen guide overlays and update checks for a FragmentCallback view inside an Activity.
 * showGuide builds two HighLight overlays anchored on the id_container view. They place tip
 * layouts around targets the view supplies, using the navigation bar height and presence worked
 * out here. checkUpdate posts the current version to the getversion endpoint through
 * UpdateAppManager and turns the JSON reply into an UpdateAppBean. When a new version is reported,
 * it shows a dialog whose confirm button starts the download with a progress display.
 * getAppVersionName reads the installed version name.
 */
package com.elviren.bean.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.R;
import com.elviren.bean.callback.FragmentCallbacks;
import com.elviren.bean.entities.UpDataEntities;
import com.elviren.bean.net.CacheRequestClient;
import com.elviren.bean.net.OkGoUpdateHttpUtil;
import com.elviren.bean.ui.position.AboveHighlightPosition;
import com.elviren.bean.ui.position.BelowHighlightPosition;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.ProgressHelper;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.view.HightLightView;

public class AppUpdatePresenter<T> extends BasePresenter<FragmentCallbacks.FragmentCallback<T>> {
    Activity activity;
    CacheRequestClient httpClient;
    HighLight topGuide;
    HighLight bottomGuide;

    /**
     * The activity serves as context for the client, the overlays, resource lookups and the
     * dialogs.
     */
    public AppUpdatePresenter(Activity activity, FragmentCallbacks.FragmentCallback<T> view) {
        this.httpClient = new CacheRequestClient(activity);
        this.view = view;
        this.activity = activity;
    }

    /**
     * Both overlays intercept touches and are built with autoRemove(false), so each click callback
     * removes its own overlay. topGuide is shown from its own layout callback.
     */
    public void showGuide() {
        Log.e("beyond", "initGuide");
        // Holds one tip below the second guide target, with the next-step mode enabled.
        bottomGuide = new HighLight(activity).autoRemove(false).intercept(true)
                .enableNext()
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        bottomGuide.remove();
                    }
                })
                .addHighLight(view.getGuideTargets().getSecondTarget(), R.layout.info_gb_bottom, new BelowHighlightPosition(50.0F, getNavigationBarHeight(), hasNavigationBar(activity)), new RectLightShape(0.0F, 0.0F, 15.0F, 0.0F, 0.0F))
                .anchor(activity.findViewById(R.id.id_container))
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView next, View view, View target) {
                    }
                });

        // Covers the first guide target with two tips in one overlay, one above the target and one
        // below it.
        topGuide = new HighLight(activity).autoRemove(false).intercept(true).setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
            @Override
            public void onLayouted() {
                // topGuide is shown only from here, after the overlay's layout pass has run.
                topGuide.show();
            }
        }).setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                topGuide.remove();
            }
        })
                .addHighLight(view.getGuideTargets().getFirstTarget(), R.layout.info_gb_top, new AboveHighlightPosition(50.0F, getNavigationBarHeight(), hasNavigationBar(activity)), new RectLightShape(0.0F, 0.0F, 15.0F, 0.0F, 0.0F))
                .addHighLight(view.getGuideTargets().getFirstTarget(), R.layout.info_gb_bottom, new BelowHighlightPosition(50.0F, getNavigationBarHeight(), hasNavigationBar(activity)), new RectLightShape(0.0F, 0.0F, 15.0F, 0.0F, 0.0F))
                .anchor(activity.findViewById(R.id.id_container));
    }

    /**
     * Reads the framework dimen navigation_bar_height by name and returns it in pixels. The value
     * is returned whether or not hasNavigationBar reports a bar.
     */
    private int getNavigationBarHeight() {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when no resource of that name, type and package exists.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Starts from the framework boolean config_showNavigationBar, which stays false when that
     * resource is missing (id 0). The system property qemu.hw.mainkeys then overrides it: "1"
     * means hardware keys and so no bar, and "0" forces a bar. Any other value, including an empty
     * one, keeps the resource result.
     */
    public static boolean hasNavigationBar(Context context) {

        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigation = false;
        if (id > 0) {
            hasNavigation = rs.getBoolean(id);
        }
        // qemu.hw.mainkeys 可覆盖系统配置
        try {
            // SystemProperties is a hidden framework class, so it is reached by reflection. Any
            // exception from the lookup or the invocation is caught, leaving the resource value in
            // place.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // get is static, so invoke ignores the receiver passed to it.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigation = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigation = true;
            }
        } catch (Exception e) {

        }
        return hasNavigation;
    }

    /**
     * 获取应用版本名
     *
     * @return 当前应用的 versionName
     * @throws PackageManager.NameNotFoundException 找不到当前包时抛出
     */
    public String getAppVersionName() throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = activity.getPackageManager();
        // 当前应用的包名，0 表示不请求额外信息
        PackageInfo packInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * The body carries Version set to currentVersion, and Type and From both set to "1". The check
     * is a POST through OkGoUpdateHttpUtil, and the root of external storage is given as the
     * download target path.
     */
    public void checkUpdate(String currentVersion) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        Map<String, String> params = new HashMap<>();
        params.put("Version", currentVersion);
        params.put("Type", "1");
        params.put("From", "1");
        new UpdateAppManager.Builder().setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(AppConstants.apiBaseUrl + "getversion")
                .setPost(true)
                .setParams(params)
                .setTargetPath(path)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Log.e("mate", json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        final Gson gson = new Gson();
                        // Each field of the reply's data object is copied onto the bean, and
                        // UpDate becomes the update flag the manager reads. setConstraint(false)
                        // marks every update as optional.
                        final UpDataEntities info = gson.fromJson(json, UpDataEntities.class);
                        updateAppBean
                                .setUpdate(info.getData().getUpDate())
                                .setNewVersion(info.getData().getAndroidVersion())
                                .setApkFileUrl(info.getData().getApkUrl())
                                .setUpdateLog(info.getData().getAndroidUpdataLog())
                                .setTargetSize(info.getData().getApkSize())
                                .setConstraint(false);
                        return updateAppBean;
                    }

                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        if (updateApp.isConstraint()) {
                        }
                        // Every reported new version leads to the same dialog.
                        showUpdateDialog(updateApp, updateAppManager);
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void noNewApp() {

                    }
                });
    }

    /**
     * The message is the size line and a blank line, followed by the update log. Either part is
     * left out when empty, and TextUtils.isEmpty treats null and "" alike. For example, size 12M
     * with log "fixes" gives 新版本大小：12M, an empty line, then fixes; with both empty the message is
     * "".
     */
    private void showUpdateDialog(UpdateAppBean updateApp, final UpdateAppManager updateAppManager) {
        String targetSize = updateApp.getTargetSize();
        String updateLog = updateApp.getUpdateLog();

        String msg = "";

        if (!TextUtils.isEmpty(targetSize)) {
            msg = "新版本大小：" + targetSize + "\n\n";
        }

        if (!TextUtils.isEmpty(updateLog)) {
            msg += updateLog;
        }


        new AlertDialog.Builder(activity)
                .setTitle(String.format("是否升级到%s版本？", updateApp.getNewVersion()))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download starts before this dialog is dismissed. Progress then goes
                        // through the static ProgressHelper, which onStart opens and onFinish or
                        // onError closes.
                        updateAppManager.download(new DownloadService.DownloadCallback() {
                            @Override
                            public void onStart() {
                                ProgressHelper.show(activity, "下载进度", false);
                            }

                            @Override
                            public void setMax(long max) {

                            }

                            @Override
                            public void onProgress(float progress, long max) {
                                // The reported progress is scaled by 100 and rounded, so 0.426
                                // becomes 43.
                                ProgressHelper.updateProgress(Math.round(progress * 100));
                            }

                            @Override
                            public boolean onFinish(File apk) {
                                ProgressHelper.dismiss();
                                return true;
                            }

                            @Override
                            public void onError(String message) {
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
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
