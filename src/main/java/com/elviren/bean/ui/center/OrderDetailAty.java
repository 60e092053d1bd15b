/*
 * Shows the details of an order passed in as the "data" parcelable list. The first item drives the
 * header: isIsChecked equal to "1" selects the appointment layout (worker name, phone, appointment
 * time, photos), and any other value selects the plain drop-off layout. That item's status,
 * violations, check time and photos fill the remaining labels. Bonus totals sum across every item,
 * and the whole list also feeds the detail RecyclerView. The evaluate action opens
 * OrderEvaluateActivity with request code 1, and a RESULT_OK from it is passed back before this
 * screen closes.
 */
package com.elviren.bean.ui.center;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.adapter.OrderDetailAdapter;
import com.elviren.bean.adapter.OrderPhotoAdapter;
import com.elviren.bean.entities.OrderEntities;
import com.elviren.bean.entities.OrderPhotoEntities;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.DateUtils;

import java.util.ArrayList;

public class OrderDetailAty extends BaseActivity {
    @BindView(R.id.rv) RecyclerView mRecyclerView;
    @BindView(R.id.tv_Phone) TextView mPhone;
    @BindView(R.id.tv_RecyclerName) TextView mRName;
    @BindView(R.id.ll_Violate) LinearLayout mLLViolate;
    @BindView(R.id.tv_Violate) TextView mViolate;
    @BindView(R.id.ll_AppointLayout) LinearLayout mAppLayout;
    @BindView(R.id.ll_AppointPhoto) LinearLayout mAppointPhoto;
    @BindView(R.id.tv_State) TextView mState;
    @BindView(R.id.tv_Time) TextView mTime;
    @BindView(R.id.tv_UpDataTime) TextView mUpDataTime;
    @BindView(R.id.tv_AllBonusReal) TextView mAllBonusReal;
    @BindView(R.id.tv_AllBonus) TextView mAllBonus;
    @BindView(R.id.rv_Photo) RecyclerView mRvPhoto;
    @BindView(R.id.rv_AppoPhoto) RecyclerView mAppoPhoto;
    OrderDetailAdapter detailAdapter;
    ArrayList<OrderPhotoEntities> photoList,appointPhotoList;
    OrderPhotoAdapter photoAdapter,appointPhotoAdapter;
    ArrayList<OrderEntities.DataBean> orderData;

    @Override
    public int getLayoutId() {
        return R.layout.aty_order_detail;
    }

    @Override
    public void initViews() {
        orderData = getIntent().getParcelableArrayListExtra("data");
        // Only the first item is read for these fields; an empty list would throw
        // IndexOutOfBoundsException here.
        if (orderData.get(0).isIsChecked().equals("1")){
            // The "评价" right text, and with it the route to onRightTextClicked, is offered only
            // for bill statuses 1, 5 and 6.
            if ("1".equals(orderData.get(0).getBillStatus()) || "5".equals(orderData.get(0).getBillStatus()) || "6".equals(orderData.get(0).getBillStatus())) {
                setupToolbar("订单详情", true, true).showBackButton().setRightText("评价");
            } else {
                setupToolbar("订单详情", true, true);
            }
            // A null, empty or non-positive cast time leaves the label untouched, and a
            // non-numeric value makes parseLong throw NumberFormatException. This branch keeps
            // only the text before the first space of the formatted timestamp and appends the time
            // range.
            if(orderData.get(0).getCastTime() != null && !orderData.get(0).getCastTime().equals("") && Long.parseLong(orderData.get(0).getCastTime())>0){
                mUpDataTime.setText("预约时间: "+ DateUtils.formatTimestamp(orderData.get(0).getCastTime()).split(" ")[0] + " " + orderData.get(0).getTimeRange());
            }
            mAppLayout.setVisibility(View.VISIBLE);
            mRName.setText(orderData.get(0).getWorkerName());
            mPhone.setText(orderData.get(0).getWorkerPhone());
        }else {
            setupToolbar("订单详情", true, true).showBackButton();
            if(orderData.get(0).getCastTime() != null && !orderData.get(0).getCastTime().equals("") && Long.parseLong(orderData.get(0).getCastTime())>0){
                // The drop-off branch shows the whole formatted timestamp.
                mUpDataTime.setText("投递时间: "+DateUtils.formatTimestamp(orderData.get(0).getCastTime()));
            }
            mAppLayout.setVisibility(View.GONE);
            mAppointPhoto.setVisibility(View.GONE);
        }
        if (!orderData.get(0).getViolate().equals("")){
            // Violate holds space-separated indexes into recycleErrorMessages; "0 2" yields
            // entries 0 and 2, each followed by ";" and a newline. A non-numeric or out-of-range
            // index throws.
            String[] violateCodes = orderData.get(0).getViolate().split(" ");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < violateCodes.length; i++) {
                builder.append(AppConstants.recycleErrorMessages[Integer.parseInt(violateCodes[i])] + ";\n");
            }
            mViolate.setText(builder.toString());
        }
        // Totals are summed over all items, so bonuses "3" and "5" give 8. The real total is
        // written only when it is nonzero; otherwise the label keeps its layout text.
        int allBonus = 0,allRealBonus = 0;
        for (int i = 0; i < orderData.size(); i++) {
            allBonus += Integer.parseInt(orderData.get(i).getBonus());
            allRealBonus += Integer.parseInt(orderData.get(i).getRealBonus());
        }
        if (!orderData.get(0).getCheckTime().equals("")) {
            mTime.setText(DateUtils.formatTimestamp(orderData.get(0).getCheckTime()) + ";");
        }
        mAllBonus.setText(allBonus+"");
        if (allRealBonus != 0) {
            mAllBonusReal.setText(allRealBonus+"");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 垂直方向线性排列
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        detailAdapter = new OrderDetailAdapter(R.layout.apt_order_detail, orderData);
        mRecyclerView.setAdapter(detailAdapter);
        // "1000" is handled separately; any other status is an index into orderStatusTexts and
        // must parse as an int within its range.
        if (orderData.get(0).getBillStatus().equals("1000")) {
            mState.setText("预约关闭");
        } else {
            mState.setText(AppConstants.orderStatusTexts[Integer.parseInt(orderData.get(0).getBillStatus())]);
        }
        // Each list holds up to three photos; empty names are skipped and the rest are prefixed
        // with imageBaseUrl.
        photoList = new ArrayList<>();
        if (!orderData.get(0).getImg1().equals("")) {
            photoList.add(new OrderPhotoEntities(AppConstants.imageBaseUrl+orderData.get(0).getImg1(), ""));
        }
        if (!orderData.get(0).getImg2().equals("")) {
            photoList.add(new OrderPhotoEntities(AppConstants.imageBaseUrl+orderData.get(0).getImg2(), ""));
        }
        if (!orderData.get(0).getImg3().equals("")) {
            photoList.add(new OrderPhotoEntities(AppConstants.imageBaseUrl+orderData.get(0).getImg3(), ""));
        }
        appointPhotoList = new ArrayList<>();
        if (!orderData.get(0).getAppoImage1().equals("")) {
            appointPhotoList.add(new OrderPhotoEntities(AppConstants.imageBaseUrl+orderData.get(0).getAppoImage1(), ""));
        }
        if (!orderData.get(0).getAppoImage2().equals("")) {
            appointPhotoList.add(new OrderPhotoEntities(AppConstants.imageBaseUrl+orderData.get(0).getAppoImage2(), ""));
        }
        if (!orderData.get(0).getAppoImage3().equals("")) {
            appointPhotoList.add(new OrderPhotoEntities(AppConstants.imageBaseUrl+orderData.get(0).getAppoImage3(), ""));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRvPhoto.setLayoutManager(manager);
        mRvPhoto.setHasFixedSize(true);
        mRvPhoto.setNestedScrollingEnabled(false);
        // This grid replaces the linear manager set just above, so the photos lay out in three
        // columns.
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new OrderPhotoAdapter(this, R.layout.apt_order_photo_item, photoList, mRvPhoto, null);
        mRvPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotos(photoList);

        // The same linear manager is set here and is again replaced by a three-column grid.
        mAppoPhoto.setLayoutManager(manager);
        mAppoPhoto.setHasFixedSize(true);
        mAppoPhoto.setNestedScrollingEnabled(false);
        mAppoPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        appointPhotoAdapter = new OrderPhotoAdapter(this, R.layout.apt_order_photo_item, appointPhotoList, mAppoPhoto, null);
        mAppoPhoto.setAdapter(appointPhotoAdapter);
        appointPhotoAdapter.setPhotos(appointPhotoList);
    }

    @Override
    public void onRightTextClicked(TextView v) {
        super.onRightTextClicked(v);
        // Request code 1 is the one onActivityResult checks.
        launchIntentForResult(new Intent(this, OrderEvaluateActivity.class).putParcelableArrayListExtra("data",orderData),1);
    }

    @OnClick(R.id.tv_Phone)
    public void clickPhone(){
        // ACTION_DIAL opens the dialer with the worker's number filled in; it does not place the
        // call.
        Uri uri = Uri.parse("tel:" + mPhone.getText().toString());
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, so a cancelled evaluation leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finishWithAnim();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
