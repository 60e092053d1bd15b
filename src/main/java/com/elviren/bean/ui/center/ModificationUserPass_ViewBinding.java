/*
 * Fills ModificationUserPass's seven view fields from the source view and wires the submit button
 * to clickSubmit; unbind undoes both. Each required lookup throws if its id is missing or has the
 * wrong type, and the message names the field or method, so a layout mismatch shows up when the
 * activity binds. unbind nulls the fields, detaches the click listener and clears target, so a
 * second call throws IllegalStateException.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ModificationUserPass_ViewBinding<T extends ModificationUserPass> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener it set. The activity has no field for this
   * button.
   */
  private View viewSubmit;

  @UiThread
  public ModificationUserPass_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
    target.mEtInfo2 = Utils.findRequiredViewAsType(source, R.id.et_info2, "field 'mEtInfo2'", EditText.class);
    target.mEtInfo3 = Utils.findRequiredViewAsType(source, R.id.et_info3, "field 'mEtInfo3'", EditText.class);
    target.mTvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'mTvInfo2'", TextView.class);
    target.mTvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'mTvInfo3'", TextView.class);
    target.mllInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info2, "field 'mllInfo2'", LinearLayout.class);
    target.mllInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_info3, "field 'mllInfo3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Submit, "method 'clickSubmit'");
    viewSubmit = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on submit
    // normally runs clickSubmit, and its request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtInfo = null;
    target.mEtInfo2 = null;
    target.mEtInfo3 = null;
    target.mTvInfo2 = null;
    target.mTvInfo3 = null;
    target.mllInfo2 = null;
    target.mllInfo3 = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer reaches the activity through it.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
