/*
 * Shows the customer's points history in a list with a date-range filter in a right-hand drawer,
 * and keeps the cached point totals up to date. initViews builds the list and a header row and
 * fills the totals from cached preferences. initData creates the presenter and date picker, then
 * sends two requests: one for the history and one login request. The presenter reports back
 * through the two onSuccess overloads. The filter bounds startTime and endTime are shared state:
 * onDateSet writes them, and every history request reads them as the last two URL path segments.
 */
package com.elviren.bean.ui.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.elviren.bean.R;
import com.elviren.bean.callback.LoginCallbacks;
import com.elviren.bean.adapter.IntegralAdapter;
import com.elviren.bean.presenter.AccountPresenter;
import com.elviren.bean.entities.IntegralDetailsEntities;
import com.elviren.bean.entities.LoginEntities;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;

/**
 * 积分明细
 */
public class IntegralDetails extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnDateSetListener, LoginCallbacks.LoginCallback<IntegralDetailsEntities> {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_UsableBonus)
    TextView mUsableBonus;/*可用积分*/
    @BindView(R.id.tv_TotalBonus)
    TextView mTotalBonus;/*总积分*/
    @BindView(R.id.drawer_layout)
    DrawerLayout mLayout;
    @BindView(R.id.right_drawer_layout)
    LinearLayout mRightLayout;
    @BindView(R.id.et_minimum)
    TextView mMiniMum;
    @BindView(R.id.et_maxmum)
    TextView mMaxMum;
    /**
     * Both bounds start as "0", which is also what reset restores, so the first load and a reset
     * send the same URL.
     */
    String startTime = "0";
    String endTime = "0";
    SharedPreferences userPrefs;
    SharedPreferences.Editor userPrefsEditor;
    AccountPresenter<IntegralDetailsEntities> presenter;
    ArrayList<IntegralDetailsEntities.DataBean> items;
    IntegralAdapter adapter;
    TextView headerIntegral;
    TimePickerDialog timePicker;
    /**
     * clickTV sets this flag just before it opens the single shared date picker, and onDateSet
     * reads it to decide which bound the chosen date fills.
     */
    boolean selectingMax;
    /**
     * A separate preferences file, named "integral", that holds the timestamp of the first history
     * item under the key "integral".
     */
    SharedPreferences integralPrefs;
    SharedPreferences.Editor integralPrefsEditor;

    @Override
    public int getLayoutId() {
        return R.layout.aty_integral_details;
    }

    /**
     * The totals come from cached preferences first, so they show before any network reply;
     * onSuccess(LoginEntities) overwrites them later.
     */
    @Override
    public void initViews() {
        integralPrefs = getSharedPreferences("integral", Context.MODE_PRIVATE);
        userPrefs = this.getSharedPreferences(AppConstants.infoKey, Context.MODE_PRIVATE);
        setupToolbar("我的积分", true, true).showBackButton().setRightTextWithColor("筛选", R.color.white);
        mTotalBonus.setText(userPrefs.getString(AppConstants.totalBonusKey, "0"));
        mUsableBonus.setText(userPrefs.getString(AppConstants.bonusKey, "0"));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        items = new ArrayList<>();
        adapter = new IntegralAdapter(this, R.layout.apt_integral_details, items);
        // The RecyclerView's parent is passed only so the header gets proper layout params;
        // attachToRoot is false, and the adapter adds the header itself.
        View view = getLayoutInflater().inflate(R.layout.head_integral_details, (ViewGroup) mRecyclerView.getParent(), false);
        // Kept so that clickTV can switch the header text between the date range and the default
        // caption.
        headerIntegral = view.findViewById(R.id.tv_Integral);
        adapter.addHeaderView(view);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * presenter and timePicker are created only here, so clickTV and onDateSet depend on this
     * method having run first.
     */
    @Override
    public void initData() {
        super.initData();
        presenter = new AccountPresenter<>(this, this);
        timePicker = presenter.createTimePicker(this);
        presenter.showProgress(this, "请稍后...");
        presenter.loadIntegralDetails(AppConstants.apiBaseUrl + "getintegraldetails/" + AppConstants.custId + "/" + startTime + "/" + endTime);
        // Logs in again with the phone and password stored in preferences; the reply goes to
        // onSuccess(LoginEntities), which refreshes the totals.
        presenter.login(AppConstants.apiBaseUrl + "userlogin", userPrefs.getString(AppConstants.custPhoneKey, ""), userPrefs.getString(AppConstants.custPassKey, ""));
    }

    @Override
    public void onRightTextClicked(TextView view) {
        super.onRightTextClicked(view);
        mLayout.openDrawer(mRightLayout);
    }

    /**
     * Pull-to-refresh repeats both initial requests with the current startTime and endTime, so any
     * active filter stays in effect.
     */
    @Override
    public void onRefresh() {
        presenter.showProgress(this, "请稍后...");
        presenter.loadIntegralDetails(AppConstants.apiBaseUrl + "getintegraldetails/" + AppConstants.custId + "/" + startTime + "/" + endTime);
        presenter.login(AppConstants.apiBaseUrl + "userlogin", userPrefs.getString(AppConstants.custPhoneKey, ""), userPrefs.getString(AppConstants.custPassKey, ""));
    }

    /**
     * Replaces the whole list with the server data. The first item's timestamp is saved only when
     * the list is not empty, because get(0) would throw on an empty list.
     */
    @Override
    public void onSuccess(IntegralDetailsEntities entities) {
        if (entities.getData().size()>0) {
            integralPrefsEditor = integralPrefs.edit();
            integralPrefsEditor.putString("integral", entities.getData().get(0).getTimeStamp());
            integralPrefsEditor.commit();
        }
        // The list is cleared and refilled in place because it is the same object that was handed
        // to the adapter in initViews.
        items.clear();
        items.addAll(entities.getData());
        adapter.setNewData(items);
        // Stops both the swipe spinner and the progress dialog that the request paths showed.
        mSwipeRefreshLayout.setRefreshing(false);
        presenter.dismissProgress();
    }

    /**
     * commit writes the login data to preferences synchronously. The two reads that follow
     * therefore return the values just written, so the totals match the server reply.
     */
    @Override
    public void onSuccess(LoginEntities entities) {
        userPrefsEditor = userPrefs.edit();
        userPrefsEditor.putString(AppConstants.custNameKey, entities.getData().getCustName());
        userPrefsEditor.putString(AppConstants.custPhoneKey, entities.getData().getCustPhone());
        userPrefsEditor.putString(AppConstants.custPassKey, entities.getData().getCustPsd());
        userPrefsEditor.putString(AppConstants.headImageKey, entities.getData().getHeadImage());
        userPrefsEditor.putString(AppConstants.bonusKey, entities.getData().getBonus());
        userPrefsEditor.putString(AppConstants.totalBonusKey, entities.getData().getTotalBonus());
        userPrefsEditor.putString(AppConstants.periodBonusKey, entities.getData().getPeriodBonus());
        userPrefsEditor.commit();
        mTotalBonus.setText(userPrefs.getString(AppConstants.totalBonusKey, "0"));
        mUsableBonus.setText(userPrefs.getString(AppConstants.bonusKey, "0"));
    }

    /**
     * All four filter-drawer controls share this handler, and each case is chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.tv_confirm, R.id.et_minimum, R.id.et_maxmum, R.id.tv_reset})
    public void clickTV(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Confirm sends whatever bounds are set. If only the start date was picked,
                // endTime is still "0", and the header shows something like "(date ~ 0)".
                headerIntegral.setText("积分明细(" + startTime + " ~ " + endTime + ")");
                mLayout.closeDrawer(mRightLayout);
                presenter.showProgress(this, "请稍后...");
                presenter.loadIntegralDetails(AppConstants.apiBaseUrl + "getintegraldetails/" + AppConstants.custId + "/" + startTime + "/" + endTime);
                break;
            case R.id.et_minimum:
                selectingMax = false;
                timePicker.show(getSupportFragmentManager(), "all");
                break;
            case R.id.et_maxmum:
                selectingMax = true;
                timePicker.show(getSupportFragmentManager(), "all");
                break;
            // Reset clears both bounds and both date fields before it reloads, so the next request
            // is the unfiltered "0/0" one.
            case R.id.tv_reset:
                headerIntegral.setText("积分明细(近20条)");
                mLayout.closeDrawer(mRightLayout);
                endTime = "0";
                startTime = "0";
                mMaxMum.setText("");
                mMiniMum.setText("");
                presenter.showProgress(this, "请稍后...");
                presenter.loadIntegralDetails(AppConstants.apiBaseUrl + "getintegraldetails/" + AppConstants.custId + "/" + startTime + "/" + endTime);
                break;
        }
    }

    // Date chosen in the time picker: fills the upper or lower bound of the filter
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // A tap on the max field sets selectingMax to true, so a chosen date updates endTime and
        // mMaxMum. Nothing is requested until confirm is tapped.
        if (selectingMax) {
            endTime = presenter.formatDate(millseconds);
            mMaxMum.setText(presenter.formatDate(millseconds));
        } else {
            startTime = presenter.formatDate(millseconds);
            mMiniMum.setText(presenter.formatDate(millseconds));
        }
    }
}
