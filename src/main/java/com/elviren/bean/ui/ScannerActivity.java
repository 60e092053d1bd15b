/*
 * Scans QR codes with a ZXing camera view and acts on the text in one of two modes, chosen by the
 * "from" extra. In delivery mode the code must start with "022Bdb". One parameter map is built per
 * item in the "goods" extra, and the list is sent through DeliverPresenter to adddeliver. In
 * "mine" mode the code must carry a shop id, which opens PayAty. The camera runs between onResume
 * and onPause, and rejected codes restart it right away.
 */
package com.elviren.bean.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.callback.VoidCallbacks;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.presenter.DeliverPresenter;
import com.elviren.bean.storage.BasketDao;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.ui.center.PayAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.CustomViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import com.bralenor.matecommon.commondialog.CommonDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import me.dm7.barcodescanner.core.IViewFinder;

public class ScannerActivity extends BaseActivity implements VoidCallbacks.VoidCallback<Result>, ZXingScannerView.ResultHandler {
    private ZXingScannerView scannerView;
/**
 * Holds the last list built by buildGoodsParams; handleResult reassigns it before each upload.
 */
ArrayList <HashMap<String,String>>goodsParams;
    @BindView(R.id.content_frame)
    ViewGroup contentFrame;
    DeliverPresenter<Result> uploadPresenter;
    BasketDao dao;
    ArrayList<TwoClassifyEntities.DataBean> goods;
    String cardNo;

    @Override
    public int getLayoutId() {
        return R.layout.aty_view;
    }

    @Override
    public void initViews() {
        dao = new BasketDao(this);
        setupToolbar("二维码扫描", false, false).showBackButton();
        // An anonymous subclass whose only change is drawing CustomViewFinderView over the preview
        // instead of the library's default frame.
        scannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        contentFrame.addView(scannerView);
        // TwoLevelAty fills this extra with the items the user checked.
        goods = getIntent().getParcelableArrayListExtra("goods");
    }

    @Override
    public void initData() {
        super.initData();
        uploadPresenter = new DeliverPresenter<>(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so the first decoded code has somewhere to
        // go.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(com.google.zxing.Result result) {
        // Any value of "from" other than "mine", including no value, selects delivery mode.
        if (getIntent().getStringExtra("from") == null || !getIntent().getStringExtra("from").equals("mine")) {
            if (result.getText().startsWith("022Bdb")) {
                goodsParams = buildGoodsParams(result.getText());
                // This branch does not restart the camera. onFailed resumes the preview, while
                // success ends in the dialog.
                uploadPresenter.deliverOrder(AppConstants.apiBaseUrl + "adddeliver", goodsParams);
            } else {
                // Stops and restarts the camera with the handler set again, so scanning continues
                // after a rejected code.
                Toast.makeText(this, "无效二维码", Toast.LENGTH_SHORT).show();
                scannerView.stopCamera();
                scannerView.setResultHandler(this);
                scannerView.startCamera();
            }
        } else {
            // Merchant codes carry the shop id between "2#" and "0f"
            if (result.getText().contains("2#")) {
                // Example: "X2#1230fY" splits into "X" and "1230fY", then on "0f" into "123" and
                // "Y", so sid is "123".
                // The limit -1 keeps a trailing empty part, so a code ending in "2#" still has
                // a second element (empty, and so without "0f").
                String[] strings = result.getText().split("2#", -1);
                if (strings[1].contains("0f")) {
                    // split without a limit is used here, so sids[0] is the text before the first
                    // "0f". Example: "2#0fY" gives an empty sid.
                    String[] sids = strings[1].split("0f");
                    launchIntent(new Intent(this, PayAty.class).putExtra("sid", sids[0]));
                } else {
                    Toast.makeText(this, "无效商家", Toast.LENGTH_SHORT).show();
                    scannerView.stopCamera();
                    scannerView.setResultHandler(this);
                    scannerView.startCamera();
                }
            } else {
                Toast.makeText(this, "无效商家", Toast.LENGTH_SHORT).show();
                scannerView.stopCamera();
                scannerView.setResultHandler(this);
                scannerView.startCamera();
            }
        }
    }

    @Override
    public void onSuccess(Result response) {
        // Confirm returns RESULT_OK, so TwoLevelAty's request-1 branch finishes that screen too.
        // Cancel finishes this screen without setting a result.
        new CommonDialogBuilder(this)
                .builder()
                .setMessage("您的回收订单已经提交成功，请等待我们工作人员回收确认，点击确认查看订单，取消继续投递")
                .setPositiveButton("确认", view -> {
                    setResult(RESULT_OK);
                    finishWithAnim();
                })
                .setNegativeButton("取消", view -> finishWithAnim())
                .show();
    }

    @Override
    public void onFailed() {
        // The no-argument Handler posts to the current thread's looper, here the main thread. The
        // preview resumes 2000 ms after a failed upload.
        new Handler().postDelayed(this::resumeCameraPreview, 2000);
    }

    final void resumeCameraPreview() {
        scannerView.resumeCameraPreview(this);
    }

    /**
     * Returns one map per goods item, all sharing the same CRMID, CardNo and QrCode. Bonus is the
     * item's bonus times its number, written as a double. Example: bonus "1.5" and number "4" give
     * "6.0". A non-numeric bonus or number throws NumberFormatException.
     */
    public ArrayList<HashMap<String, String>> buildGoodsParams(String code) {
        // CardNo is the first of cardNo1, cardNo2 and cardNo3 that is not
        // "-1". If all three are "-1", cardNo keeps its earlier value, which is null on first use.
        if (!AppConstants.cardNo1.equals("-1")) {
            cardNo = AppConstants.cardNo1;
        } else if (!AppConstants.cardNo2.equals("-1")) {
            cardNo = AppConstants.cardNo2;
        } else if (!AppConstants.cardNo3.equals("-1")) {
            cardNo = AppConstants.cardNo3;
        }
        goodsParams = new ArrayList<>();
        for (TwoClassifyEntities.DataBean goodsEntity : goods) {
            HashMap<String, String> goodsParam = new HashMap<>();
            goodsParam.put("CRMID", AppConstants.crmId);
            goodsParam.put("CardNo", cardNo);
            goodsParam.put("QrCode", code);
            goodsParam.put("Class1", goodsEntity.getCateId());
            goodsParam.put("Class2", goodsEntity.getCategoryId());
            goodsParam.put("Bonus", (Double.parseDouble(goodsEntity.getBonus()) * Double.parseDouble(goodsEntity.getNumber())) + "");
            goodsParam.put("Number", goodsEntity.getNumber());
            // supperName was set to the category name by TwoLevelAty.clickSubmit just before the
            // scanner opened.
            goodsParam.put("ObjName", goodsEntity.getSupperName() + "-" + goodsEntity.getCateName());
            goodsParams.add(goodsParam);
        }
        return goodsParams;
    }
}
