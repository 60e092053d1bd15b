/*
 * Wires ModifycationPass's two input fields and its code label into the activity, and routes
 * clicks on tv_Code and btn_Modify to clickCode and clickModify through debouncing listeners. The
 * two clickable views are kept so that unbind can detach their listeners. unbind also nulls the
 * activity's three fields and throws if it is called a second time.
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

public class ModifycationPass_ViewBinding<T extends ModifycationPass> implements Unbinder {
  protected T target;

  private View viewCode;

  private View viewModify;

  @UiThread
  public ModifycationPass_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'mPhone'", EditText.class);
    target.mVerification = Utils.findRequiredViewAsType(source, R.id.et_Register_Verification, "field 'mVerification'", EditText.class);
    // tv_Code is both a field and a click source, so it is looked up once, cast for mCode and kept
    // in viewCode.
    view = Utils.findRequiredView(source, R.id.tv_Code, "field 'mCode' and method 'clickCode'");
    target.mCode = Utils.castView(view, R.id.tv_Code, "field 'mCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Modify, "method 'clickModify'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickModify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mVerification = null;
    target.mCode = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
    viewModify.setOnClickListener(null);
    viewModify = null;

    this.target = null;
  }
}
