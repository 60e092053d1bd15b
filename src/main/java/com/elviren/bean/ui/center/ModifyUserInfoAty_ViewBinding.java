/*
 * Assigns ModifyUserInfoAty's twelve view fields from the source view and connects the community
 * row's click to clickCommunity; unbind nulls all of them, removes the click listener and clears
 * target. Each required lookup throws if its id is missing or has the wrong type, naming the field
 * or method in the message, so a layout mismatch surfaces as soon as the activity binds. Because
 * target is null after the first unbind, a second call throws IllegalStateException.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ModifyUserInfoAty_ViewBinding<T extends ModifyUserInfoAty> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener set on it.
   */
  private View viewCommunity;

  @UiThread
  public ModifyUserInfoAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_modify1, "field 'mEt1'", EditText.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et_modify2, "field 'mEt2'", EditText.class);
    target.mEt3 = Utils.findRequiredViewAsType(source, R.id.et_modify3, "field 'mEt3'", EditText.class);
    target.mEt4 = Utils.findRequiredViewAsType(source, R.id.et_modify4, "field 'mEt4'", EditText.class);
    target.mtv4 = Utils.findRequiredViewAsType(source, R.id.tv_modify4, "field 'mtv4'", TextView.class);
    target.mtv3 = Utils.findRequiredViewAsType(source, R.id.tv_modify3, "field 'mtv3'", TextView.class);
    target.mtv2 = Utils.findRequiredViewAsType(source, R.id.tv_modify2, "field 'mtv2'", TextView.class);
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.tv_modify1, "field 'mtv1'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mRight'", ImageView.class);
    target.mLL2 = Utils.findRequiredViewAsType(source, R.id.ll_modify2, "field 'mLL2'", LinearLayout.class);
    target.mLL3 = Utils.findRequiredViewAsType(source, R.id.ll_modify3, "field 'mLL3'", LinearLayout.class);
    target.mLL4 = Utils.findRequiredViewAsType(source, R.id.ll_modify4, "field 'mLL4'", LinearLayout.class);
    // ll_community has no field in the activity; it is looked up here only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_community, "method 'clickCommunity'");
    viewCommunity = view;
    // Forwards a debounced click to clickCommunity along with the clicked view. clickCommunity
    // acts only for type 5.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCommunity(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: after the first call target is null, and the fields and
    // listener were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEt1 = null;
    target.mEt2 = null;
    target.mEt3 = null;
    target.mEt4 = null;
    target.mtv4 = null;
    target.mtv3 = null;
    target.mtv2 = null;
    target.mtv1 = null;
    target.mRight = null;
    target.mLL2 = null;
    target.mLL3 = null;
    target.mLL4 = null;

    // Removing the listener drops the anonymous class's reference to target, so the row no longer
    // keeps the activity reachable through it.
    viewCommunity.setOnClickListener(null);
    viewCommunity = null;

    this.target = null;
  }
}
