/*
 * Wires ServiceListAty's annotated fields and click handlers to the views of an inflated layout,
 * and undoes that wiring. The constructor looks up each required view by id, stores it into the
 * activity's field, and attaches click listeners that forward to clickPhone or onViewClicked. The
 * clickable views are also kept here so that unbind can detach their listeners. unbind is meant to
 * run once after the layout is no longer used; it clears every bound field and listener and throws
 * when called a second time.
 */
package com.elviren.bean.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.RollHeaderView;

public class ServiceListAty_ViewBinding<T extends ServiceListAty> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to detect a repeated call.
   */
  protected T target;

  private View phoneNumView;

  private View pointTextView;

  private View pointImageView;

  @UiThread
  public ServiceListAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the quoted field, when the id is missing from the layout or has
    // another view type, so layout and fields must stay in step.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRv'", RecyclerView.class);
    target.mEvaluateRv = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'mEvaluateRv'", RecyclerView.class);
    target.VP_Banner = Utils.findRequiredViewAsType(source, R.id.VP_Banner, "field 'VP_Banner'", RollHeaderView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_ShopName, "field 'mShopName'", TextView.class);
    target.mBTime = Utils.findRequiredViewAsType(source, R.id.tv_BTime, "field 'mBTime'", TextView.class);
    target.mShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_ShopAddress, "field 'mShopAddress'", TextView.class);
    // tv_PhoneNum is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_PhoneNum, "field 'mPhoneNum' and method 'clickPhone'");
    target.mPhoneNum = Utils.castView(view, R.id.tv_PhoneNum, "field 'mPhoneNum'", TextView.class);
    phoneNumView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls clickPhone
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'mNum'", TextView.class);
    target.mServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_ServiceContent, "field 'mServiceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_point, "method 'onViewClicked'");
    pointTextView = view;
    // Both point views pass the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point, "method 'onViewClicked'");
    pointImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRv = null;
    target.mEvaluateRv = null;
    target.VP_Banner = null;
    target.mShopName = null;
    target.mBTime = null;
    target.mShopAddress = null;
    target.mPhoneNum = null;
    target.mNum = null;
    target.mServiceContent = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    pointTextView.setOnClickListener(null);
    pointTextView = null;
    pointImageView.setOnClickListener(null);
    pointImageView = null;

    this.target = null;
  }
}
