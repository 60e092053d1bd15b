/*
 * Shows a service's images, name, price, description and HTML introduction, all read from the
 * Parcelable passed under "data". The toolbar's right-hand "购买" text opens BuyDetailsAty with the
 * same item under request code 1. When that screen returns RESULT_OK, this screen passes RESULT_OK
 * on and closes, so a completed purchase closes both screens. onDestroy detaches and tears down
 * the WebView.
 */
package com.elviren.bean.ui.service;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.entities.ServiceListEntities;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.Settings;
import com.elviren.bean.widegt.RollHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ServiceDetailsAty extends BaseActivity implements RollHeaderView.BannerClickListener{

    @BindView(R.id.banner_Commodity)
    RollHeaderView mBanner;
    @BindView(R.id.tv_GoodsName)
    TextView mGoodsName;//商品名称
    @BindView(R.id.tv_Price)
    TextView mPrice;//商品价格
    @BindView(R.id.wv_BaseInfo)
    WebView mWebView;
    @BindView(R.id.tv_describe)
    TextView mDescribe;
    ServiceListEntities.DataBean service;

    @Override
    public int getLayoutId() {
        return R.layout.aty_service_details;
    }

    @Override
    public void initViews() {
        // When Settings.enabled is false the WebView is hidden, though its content is still loaded
        // below.
        if(!Settings.enabled)
        {
            mWebView.setVisibility(View.GONE);
        }
        service = getIntent().getParcelableExtra("data");
        List mBannerData = new ArrayList();
        // pic1 is always added; pic2 to pic4 are added only when not empty, so the banner gets
        // between one and four URLs, each prefixed with imageBaseUrl.
        mBannerData.add(AppConstants.imageBaseUrl+service.getPic1());
        if(!service.getPic2().equals(""))
            mBannerData.add(AppConstants.imageBaseUrl+service.getPic2());
        if(!service.getPic3().equals(""))
            mBannerData.add(AppConstants.imageBaseUrl+service.getPic3());
        if(!service.getPic4().equals(""))
            mBannerData.add(AppConstants.imageBaseUrl+service.getPic4());
        mBanner.setOnHeaderViewClickListener(this);
        mBanner.setImgUrlData(mBannerData);
        mGoodsName.setText(service.getGoodsName());
        setupToolbar("商品详情", true, true).showBackButton().setRightText("购买");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Returning true consumes long presses, so the WebView's own long-press handling never
        // runs.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // imageBaseUrl as base URL lets relative image paths in the introduction resolve; the
        // injected style keeps images and tables within the screen width.
        mWebView.loadDataWithBaseURL(AppConstants.imageBaseUrl,
                "<head><style>img{max-width:100% ;height:auto !important;}table{max-width:100%  !important;}</style></head>"
                        + service.getIntroduction(),"text/html", "utf-8",null);
        mPrice.setText(service.getBonus());
        mDescribe.setText(service.getDescribe());
    }

    /**
     * Banner taps are received but do nothing.
     */
    @Override
    public void onBannerClick(int position) { }

    @Override
    public void onRightTextClicked(TextView tv) {
        // Request code 1 matches the check in onActivityResult.
        launchIntentForResult(new Intent(this, BuyDetailsAty.class).putExtra("data", service), 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is removed from its parent first so the layout no longer holds it when
            // destroy runs.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            // Any error thrown by destroy is swallowed, so teardown never ends the activity with
            // an exception.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes BuyDetailsAty's success up to this screen's caller and closes this screen.
        if(resultCode == RESULT_OK && requestCode==1){
            setResult(RESULT_OK);
            finishWithAnim();
        }

    }
}
