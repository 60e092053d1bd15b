/*
 * Connects AddAddressAty's annotated fields to the views under a given root, wires its two click
 * handlers, and undoes both in unbind. The constructor finds each required view by id and casts it
 * to the field's type. The area text view serves both as the mTake field and as the trigger for
 * clickTakeAddress. Clicks go through debounced listeners. unbind clears the fields and listeners
 * and may run only once.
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
import com.elviren.bean.widegt.SwitchButton;

public class AddAddressAty_ViewBinding<T extends AddAddressAty> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener it set on the area view.
   */
  private View takeAddressView;

  private View saveView;

  @UiThread
  public AddAddressAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'mPhone'", EditText.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.et_DetailAddress, "field 'mDetail'", EditText.class);
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_TakeAddress, "field 'mTake' and method 'clickTakeAddress'");
    target.mTake = Utils.castView(view, R.id.tv_TakeAddress, "field 'mTake'", TextView.class);
    takeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTakeAddress(v);
      }
    });
    target.mDefault = Utils.findRequiredViewAsType(source, R.id.sw_Default, "field 'mDefault'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'clickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mPhone = null;
    target.mDetail = null;
    target.mTake = null;
    target.mDefault = null;

    takeAddressView.setOnClickListener(null);
    takeAddressView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
