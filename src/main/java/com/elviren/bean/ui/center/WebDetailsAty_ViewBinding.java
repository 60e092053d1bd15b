/*
 * Looks up WebDetailsAty's WebView in the inflated layout, throwing if the id is missing, and
 * assigns it to mWebView. unbind() clears that field and refuses a second call.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class WebDetailsAty_ViewBinding<T extends WebDetailsAty> implements Unbinder
{
  protected T target;

  @UiThread
  public WebDetailsAty_ViewBinding(T target, View source)
  {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_goodsDetails, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // The first unbind() nulled target, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    this.target = null;
  }
}
