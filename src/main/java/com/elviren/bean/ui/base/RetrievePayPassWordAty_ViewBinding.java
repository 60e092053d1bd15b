/*
 * Connects the shared retrieval layout to a RetrievePayPassWordAty. The constructor finds each
 * view by id under the root, sets the activity's fields and attaches debounced click listeners
 * that call clickRetrieve and clickCode. The two clickable views are kept here so that unbind can
 * remove their listeners. unbind also clears the activity's fields and then drops the target.
 */
package com.elviren.bean.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class RetrievePayPassWordAty_ViewBinding<T extends RetrievePayPassWordAty> implements Unbinder {
  protected T target;

  private View viewRetrieve;

  private View viewCode;

  @UiThread
  public RetrievePayPassWordAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, so the fields are never left null
    // after construction.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'mPhone'", EditText.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.et_PassWord, "field 'mPassWord'", EditText.class);
    // Here the retrieve button is both stored in btn_retrieve, which initViews relabels, and bound
    // to clickRetrieve.
    view = Utils.findRequiredView(source, R.id.btn_retrieve, "field 'btn_retrieve' and method 'clickRetrieve'");
    target.btn_retrieve = Utils.castView(view, R.id.btn_retrieve, "field 'btn_retrieve'", Button.class);
    viewRetrieve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRetrieve();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Code, "field 'mCode' and method 'clickCode'");
    target.mCode = Utils.castView(view, R.id.tv_Code, "field 'mCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCode();
      }
    });
    target.mVerification = Utils.findRequiredViewAsType(source, R.id.et_Register_Verification, "field 'mVerification'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mPassWord = null;
    target.btn_retrieve = null;
    target.mCode = null;
    target.mVerification = null;

    // The listeners capture target, so they are removed to release the activity from these views.
    viewRetrieve.setOnClickListener(null);
    viewRetrieve = null;
    viewCode.setOnClickListener(null);
    viewCode = null;

    this.target = null;
  }
}
