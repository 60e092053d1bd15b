/*
 * Binds WebData's webView field to the WebView with id webView1 inside the given source view, and
 * unbind clears that field and the target. The lookup is required, so a layout without that id
 * fails in the constructor.
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class WebData_ViewBinding<T extends WebData> implements Unbinder {
  protected T target;

  @UiThread
  public WebData_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
