/*
 * Connects the registration screen's views to a RegisterAty. The constructor finds each view by id
 * under the given root, stores it in the activity's fields and attaches listeners that pass clicks
 * and check changes on to the activity's methods. Each view that has a listener is also kept in a
 * private field so that unbind can detach it later. The constructor runs on the UI thread once the
 * layout exists, and unbind undoes all of it and may run only once.
 */
package com.elviren.bean.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class RegisterAty_ViewBinding<T extends RegisterAty> implements Unbinder {
  protected T target;

  private View viewCode;

  private View viewAgreementCheck;

  private View viewRegister;

  private View viewAgreement;

  @UiThread
  public RegisterAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these views fails here rather than later with a null field.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'mPhone'", EditText.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.et_PassWord, "field 'mPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Code, "field 'mCode' and method 'clickCode'");
    target.mCode = Utils.castView(view, R.id.tv_Code, "field 'mCode'", TextView.class);
    viewCode = view;
    // The debouncing listener filters rapid repeat taps before it calls clickCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCode();
      }
    });
    target.mVerification = Utils.findRequiredViewAsType(source, R.id.et_Register_Verification, "field 'mVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'mCb' and method 'clickChecked'");
    target.mCb = Utils.castView(view, R.id.cb_agreement, "field 'mCb'", CheckBox.class);
    viewAgreementCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.clickChecked(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Register, "field 'btn_Register' and method 'clickRegister'");
    target.btn_Register = Utils.castView(view, R.id.btn_Register, "field 'btn_Register'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
    // The activity has no field for the agreement text, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_Agreement, "method 'clickAgreement'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mPassWord = null;
    target.mCode = null;
    target.mVerification = null;
    target.mCb = null;
    target.btn_Register = null;

    // The listeners refer to target, so removing them stops the views from holding on to the
    // activity.
    viewCode.setOnClickListener(null);
    viewCode = null;
    ((CompoundButton) viewAgreementCheck).setOnCheckedChangeListener(null);
    viewAgreementCheck = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;

    this.target = null;
  }
}
