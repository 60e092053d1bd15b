/*
 * Connects PayAty's views to its fields and click methods. The constructor looks up each required
 * view in the inflated layout, assigns it and attaches click listeners, and unbind() undoes all of
 * it. It must be built after the layout exists and unbound at most once.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class PayAty_ViewBinding<T extends PayAty> implements Unbinder
{
  protected T target;

  /**
   * Kept only so unbind() can detach the listeners it set.
   */
  private View nameView;
  private View commitView;

  @UiThread
  public PayAty_ViewBinding(final T target, View source)
  {
    this.target = target;

    // The description names both the field and the method because this one view serves both;
    // findRequiredView throws with it if the id is absent from the layout.
    View shopNameView = Utils.findRequiredView(source, R.id.tv_ShopName, "field 'mShopName' and method 'clickName'");
    target.mShopName = Utils.castView(shopNameView, R.id.tv_ShopName, "field 'mShopName'", TextView.class);
    nameView = shopNameView;
    shopNameView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clickName();
      }
    });
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoney'", EditText.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.et_Pay, "field 'mPay'", EditText.class);
    View commitButton = Utils.findRequiredView(source, R.id.btn_commit, "method 'clickCommit'");
    this.commitView = commitButton;
    commitButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind() fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShopName = null;
    target.mMoney = null;
    target.mPay = null;
    this.nameView.setOnClickListener(null);
    this.nameView = null;
    this.commitView.setOnClickListener(null);
    this.commitView = null;
    this.target = null;
  }
}
