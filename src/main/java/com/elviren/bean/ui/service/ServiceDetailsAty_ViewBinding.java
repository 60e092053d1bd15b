/*
 * Finds the banner, the three TextViews and the WebView in ServiceDetailsAty's layout and assigns
 * them to its fields. The WebView must already be bound when initViews runs, since initViews uses
 * it right away. unbind clears all five fields and may run only once.
 */
package com.elviren.bean.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.RollHeaderView;

public class ServiceDetailsAty_ViewBinding<T extends ServiceDetailsAty> implements Unbinder {
  protected T serviceDetailsTarget;

  @UiThread
  public ServiceDetailsAty_ViewBinding(T target, View source) {
    this.serviceDetailsTarget = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another class, so the
    // layout must hold a RollHeaderView with this id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_Commodity, "field 'mBanner'", RollHeaderView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_GoodsName, "field 'mGoodsName'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribe'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'mPrice'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_BaseInfo, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.serviceDetailsTarget;
    // Throws when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mGoodsName = null;
    target.mDescribe = null;
    target.mPrice = null;
    target.mWebView = null;

    this.serviceDetailsTarget = null;
  }
}
