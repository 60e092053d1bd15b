/*
 * Wires UserInfoAty's nine profile rows and its exit button from the inflated layout. The
 * constructor assigns each row field, throwing if an id is missing, and routes exit-button taps to
 * clickExit. unbind() reverses both and may be called only once. Row taps are not bound here,
 * because the activity installs its own listeners on the rows.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.CustomTextView;

public class UserInfoAty_ViewBinding<T extends UserInfoAty> implements Unbinder
{
  protected T target;

  /**
   * Held so unbind() can remove the listener. The row views need no such field because no
   * listeners are set on them here.
   */
  private View exitView;

  @UiThread
  public UserInfoAty_ViewBinding(final T target, View source)
  {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.ct_Phone, "field 'mPhone'", CustomTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.ct_Name, "field 'mName'", CustomTextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.ct_Address, "field 'mAddress'", CustomTextView.class);
    target.mDetailAdd = Utils.findRequiredViewAsType(source, R.id.ct_DetailAddress, "field 'mDetailAdd'", CustomTextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.ct_Type, "field 'mType'", CustomTextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.ct_CardNumber, "field 'mCardNumber'", CustomTextView.class);
    target.mParpers = Utils.findRequiredViewAsType(source, R.id.ct_Papers, "field 'mParpers'", CustomTextView.class);
    target.mLoginPass = Utils.findRequiredViewAsType(source, R.id.ct_LoginPass, "field 'mLoginPass'", CustomTextView.class);
    target.mPayPass = Utils.findRequiredViewAsType(source, R.id.ct_PayPass, "field 'mPayPass'", CustomTextView.class);
    View exitButton = Utils.findRequiredView(source, R.id.btn_exit, "method 'clickExit'");
    this.exitView = exitButton;
    // The debouncing listener ignores taps that follow the first one too closely, so a quick
    // double tap does not run clickExit twice.
    exitButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clickExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Fails on a second call because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mName = null;
    target.mAddress = null;
    target.mDetailAdd = null;
    target.mType = null;
    target.mCardNumber = null;
    target.mParpers = null;
    target.mLoginPass = null;
    target.mPayPass = null;
    this.exitView.setOnClickListener(null);
    this.exitView = null;
    this.target = null;
  }
}
