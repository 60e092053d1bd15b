/*
 * Binds the login screen's views and click handlers for ButterKnife. The constructor looks up each
 * required view in the source hierarchy, assigns it to the matching LoginAty field and attaches
 * debouncing click listeners that forward to clickCode, clickLogin, clickRegister and
 * clickRetrieve. The clicked views are kept so that unbind can detach them. unbind clears every
 * field and listener and may run only once.
 */
package com.elviren.bean.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.SwitchButton;

public class LoginAty_ViewBinding<T extends LoginAty> implements Unbinder {
  protected T target;

  private View viewCode;

  private View viewLogin;

  private View viewRegister;

  private View viewRetrieve;

  @UiThread
  public LoginAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_LUserName, "field 'mUserName'", EditText.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.et_LPassWord, "field 'mPassWord'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sw_pass, "field 'mSwitch'", SwitchButton.class);
    // iv_code is both a field and a click target, so it is looked up once and then cast, instead
    // of going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mCode' and method 'clickCode'");
    target.mCode = Utils.castView(view, R.id.iv_code, "field 'mCode'", ImageView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCode();
      }
    });
    target.mVerification = Utils.findRequiredViewAsType(source, R.id.et_Verification, "field 'mVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Login, "method 'clickLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Register, "method 'clickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.RetrievePassword, "method 'clickRetrieve'");
    viewRetrieve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRetrieve();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserName = null;
    target.mPassWord = null;
    target.mSwitch = null;
    target.mCode = null;
    target.mVerification = null;

    // The listeners are removed so that these views no longer reference the activity through the
    // anonymous classes.
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewRetrieve.setOnClickListener(null);
    viewRetrieve = null;

    this.target = null;
  }
}
