/*
 * Drives an appointment form. It loads categories, posts the appointment as JSON, offers two or
 * three dates in a picker and uploads photos, and it reports results to a StatusCallback view and
 * through toasts. The date strings are computed once in the constructor, so the picker always
 * shows dates relative to the day the presenter was built. Requests go through CacheRequestClient,
 * except uploadImage, which posts on its own thread and hands each outcome back through
 * runOnUiThread. One ProgressDialog field is shared: showProgress opens it, and the submit
 * callbacks and the upload failure paths close it.
 */
package com.elviren.bean.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elviren.bean.callback.StatusCallbacks;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.Image2Entities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.net.CacheRequestClient;
import com.elviren.bean.utils.ByteFrameUtils;
import com.bralenor.matecommon.commondialog.ActionSheetDialog;
import com.bralenor.matecommon.util.StringValidator;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppointmentPresenter<T> extends BasePresenter<StatusCallbacks.StatusCallback<T>> {

    ArrayList<String> options;
    CacheRequestClient apiClient;
    Activity context;

    public AppointmentPresenter(Activity context,
                                StatusCallbacks.StatusCallback<T> statusCallback) {
        apiClient = new CacheRequestClient(context);
        this.view = statusCallback;
        this.context = context;

        options = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // 本周的日期不早于今天时才可选
        String today = formatDate(calendar.getTime());
        // On a Saturday, DAY_OF_WEEK is 7, so getWeekDate steps back five days to Monday and adds
        // 3 to reach Thursday. That Thursday is before today, so it is dropped. On a Tuesday it is
        // kept, which gives three entries.
        String thisWeek = formatDate(getWeekDate(Calendar.DAY_OF_MONTH, 3).getTime());
        // A plain string comparison is enough because the fixed-width, zero-padded yyyy-MM-dd form
        // sorts the same way the dates do.
        if (thisWeek.compareTo(today) >= 0) {
            options.add(thisWeek);
        }
        // Monday plus 10 and Monday plus 17 are the next two Thursdays. Both are always added, so
        // options holds two or three entries.
        options.add(formatDate(getWeekDate(Calendar.DAY_OF_MONTH, 10).getTime()));
        options.add(formatDate(getWeekDate(Calendar.DAY_OF_MONTH, 17).getTime()));
    }

    public void loadCategories(String url) {
        apiClient.getCached(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                TwoClassifyEntities entities = new Gson().fromJson(response, TwoClassifyEntities.class);
                // Only code 0 reaches the view. Any other code shows the server's msg, and the
                // view gets no data.
                if (entities.getCode() == 0) {
                    view.onSuccess((T) entities);
                } else {
                    Toast.makeText(context, entities.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, String response) {
                // A non-empty body that comes with an error is still parsed and handed on if its
                // code is 0. Errors with no body, or with a non-zero code, are silent.
                if (response != null && !response.equals("")) {
                    TwoClassifyEntities entities = new Gson().fromJson(response, TwoClassifyEntities.class);
                    if (entities.getCode() == 0) {
                        view.onSuccess((T) entities);
                    }
                }
            }
        }, true, "请稍候...", false);
    }

    public void submitAppointment(
            String url,
            String custId,
            String cardNo,
            String classifyId,
            String number,
            String bonus,
            String classifyName,
            String crmId,
            String note,
            String appointDate,
            String appointTime,
            String longitude,
            String latitude,
            String img1,
            String img2,
            String img3,
            String phone) {
        // The keys are the JSON field names, and every non-image argument is put into the map
        // unconditionally.
        Map<String, String> param = new HashMap<>();
        param.put("CustId", custId);
        param.put("CardNo", cardNo);
        param.put("ClassId", classifyId);
        param.put("Num", number);
        param.put("Bonus", bonus);
        param.put("ClassName", classifyName);
        param.put("CrmId", crmId);
        param.put("NoteStr", note);
        param.put("UpTime", appointDate);
        param.put("TimeRange", appointTime);
        param.put("Longitude", longitude);
        param.put("Latitude", latitude);
        param.put("CustPhone", phone);
        // Images are optional: a key is added only for a non-empty value, so a missing image
        // leaves its key out of the JSON.
        if (StringValidator.isNotEmpty(img1)) {
            param.put("AppoImg1", img1);
        }
        if (StringValidator.isNotEmpty(img2)) {
            param.put("AppoImg2", img2);
        }
        if (StringValidator.isNotEmpty(img3)) {
            param.put("AppoImg3", img3);
        }

        String json = new Gson().toJson(param);
        apiClient.postJsonCached(url, json, new DataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Result result = new Gson().fromJson(response, Result.class);
                // The dialog is dismissed before the code is checked, so it closes on both
                // outcomes; hideProgress does nothing when no dialog is showing.
                hideProgress();
                if (result.getCode() == 0) {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                    view.onAppointmentSubmitted();
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, String response) {
                hideProgress();
                // Every transport failure gets the same generic toast, and the view is not told.
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }
        }, false, "正在预约...", false);
    }

    public void showDatePicker(final TextView tv) {
        ActionSheetDialog mAlertDialog = new ActionSheetDialog(context).builder().setCancelable(false).setCanceledOnTouchOutside(false);

        for (int i = 0; i < options.size(); i++)
            mAlertDialog.addSheetItem(options.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // The sheet index is treated as 1-based: the first item (which = 1) sets
                    // options.get(0).
                    tv.setText(options.get(which - 1));
                }
            });
        mAlertDialog.show();
    }

    // 先回到本周一，再把指定字段向后推 i
    private static Calendar getWeekDate(int field, int i) {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives Monday = 1,
        // while Sunday becomes 0 and is remapped to 7.
        int d = c.get(Calendar.DAY_OF_WEEK) - 1;// 周日记为 7
        if (d == 0) {
            d = 7;
        }
        // Moving back d - 1 days lands on Monday; for example, a Wednesday (d = 3) moves back two
        // days.
        c.add(Calendar.DAY_OF_MONTH, -d + 1);
        // Callers pass DAY_OF_MONTH, so this sets Monday's day plus i. The lenient Calendar rolls
        // any overflow into the next month, so Monday 30 January plus 3 becomes 2 February.
        c.set(field, c.get(Calendar.DAY_OF_MONTH) + i);
        return c;

    }

    /**
     * 格式化日期，获得指定的日期格式
     *
     * @param date
     * @return
     */
    private static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /************************************** 图片上传 **********************************/
    public void uploadImage(final String url, final File imageFile, final Object lock, final String counter) {
        // Everything below runs off the main thread, which is why each toast and view call is
        // posted back with runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                // Uploads that share a lock object run one at a time, and the lock is held through
                // the read, the post and the parse.
                synchronized (lock) {
                    JSONObject msgHead = new JSONObject();
                    try {// 图片头
                        msgHead.put("PID", 1 + "");
                        msgHead.put("TaskID", 1 + "");
                        // The type is the text after the last dot: photo.jpg gives jpg, and a name
                        // with no dot gives the whole name.
                        String[] pathArr = imageFile.getName().split("\\.");
                        msgHead.put("type", pathArr[pathArr.length - 1]);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    HttpParams httpParams = new BasicHttpParams();
                    HttpConnectionParams.setConnectionTimeout(httpParams, 30000);// 连接超时时间
                    HttpConnectionParams.setSoTimeout(httpParams, 30000);// socket连接超时
                    HttpConnectionParams.setTcpNoDelay(httpParams, true);// 立即发送数据

                    String imagePath = imageFile.getPath();

                    byte[] imgByte = null;

                    try {
                        InputStream inputStream = new FileInputStream(
                                imagePath);
                        // The buffer is sized to the file length. read is looped because one call
                        // may return fewer bytes than asked, and the loop stops early at end of
                        // stream (-1).
                        imgByte = new byte[(int) imageFile.length()];
                        int count = 0;
                        while (count < imgByte.length) {
                            int length = inputStream.read(imgByte, count, imgByte.length - count);
                            if (length == -1) {
                                break;
                            }
                            count += length;
                        }
                        inputStream.close();
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // imgByte is null here only when the FileInputStream could not be opened; that
                    // case ends with the image-failure toast and sends no request.
                    if (imgByte == null) {
                        context.runOnUiThread(() -> showImageUploadFailed());
                        return;
                    }

                    // pack data;

                    byte[] data = ByteFrameUtils.packWithHeader(
                            msgHead.toString(), imgByte);
                    HttpClient httpClient = new DefaultHttpClient(httpParams);
                    HttpPost httpPost = new HttpPost(url);
                    ByteArrayInputStream bais = new ByteArrayInputStream(data);
                    // A length of -1 marks the size as unknown; with chunked encoding, the body is
                    // streamed without a Content-Length header.
                    InputStreamEntity reqEntity = new InputStreamEntity(bais, -1);
                    reqEntity.setContentType("binary/octet-stream");
                    reqEntity.setChunked(true); // Send in multiple parts if needed
                    httpPost.setEntity(reqEntity);
                    HttpResponse response = null;
                    try {
                        response = httpClient.execute(httpPost);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                        StringBuffer sb = new StringBuffer("");
                        String line = "";
                        String NL = System.getProperty("line.separator");
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + NL);
                        }
                        reader.close();
                        String result = sb.toString();
                        // Only HTTP 200 is parsed. Any other status is logged and reported as an
                        // upload error.
                        if (response.getStatusLine().getStatusCode() == 200) {
                            Log.e("demoapp", "result : " + result);
                            Image2Entities uploadResult = new Gson().fromJson(result, Image2Entities.class);
                            // Success needs both HTTP 200 and code 0 inside ScoreSureUpFileResult.
                            if (uploadResult.getScoreSureUpFileResult().getCode() == 0) {
                                context.runOnUiThread(() -> onUploadSuccess(uploadResult, counter));
                            } else {
                                context.runOnUiThread(() -> showUploadFailed());
                            }
                        } else {
                            Log.e("demoapp", "request error");
                            context.runOnUiThread(() -> showUploadError());
                        }
                    } catch (ClientProtocolException e) {
                        e.printStackTrace();
                        context.runOnUiThread(() -> showUploadError());
                    } catch (IOException e) {
                        e.printStackTrace();
                        context.runOnUiThread(() -> showUploadError());
                    } finally {
                        // A new DefaultHttpClient is made for each upload, so shutting its
                        // connection manager here releases its connections on every path,
                        // including exceptions.
                        httpClient.getConnectionManager().shutdown();
                    }
                }
            }

            // Each failure helper shows a toast and closes the progress dialog. onUploadSuccess
            // does not close it.
            final void showImageUploadFailed() {
                Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show();
                hideProgress();
            }

            final void showUploadFailed() {
                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                hideProgress();
            }

            final void onUploadSuccess(Image2Entities uploadResult, String counter) {
                // counter must be a decimal integer string: "2" becomes 2, while a non-numeric
                // value makes Integer.parseInt throw on the UI thread.
                view.onImageUploaded(uploadResult.getScoreSureUpFileResult().getData(), Integer.parseInt(counter));
            }

            final void showUploadError() {
                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                hideProgress();
            }
        }.start();
    }

    /***************************************** 进度条 **************************************/
    private ProgressDialog progressDialog;

    /**
     * 显示进度条
     *
     * @param msg 出现在进度条的文本
     */
    public void showProgress(Context context, String msg) {

        // A new dialog is built only when none is showing. While one is up, another call is
        // ignored and its msg is not shown.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条样式
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        // Clearing the field after dismiss lets the next showProgress build a fresh dialog, and a
        // call with nothing showing does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
