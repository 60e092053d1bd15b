/*
 * Binds WebAty's mWebView field to the WebView with id wb_goodsDetails inside the given source
 * view, and unbind clears that field and the target. The lookup is required, so a layout without
 * that id fails in the constructor.
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class WebAty_ViewBinding<T extends WebAty> implements Unbinder {
  protected T target;

  @UiThread
  public WebAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_goodsDetails, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
