/*
 * Binds OrderEvaluateActivity's three rating bars and comment field, and routes clicks on
 * ll_Complain and btn_commit to Complain and clickCommit through debouncing listeners. Only those
 * two views are kept in fields of this class, because unbind must detach their listeners. unbind
 * also nulls the four bound fields and throws if the bindings were already cleared.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class OrderEvaluateActivity_ViewBinding<T extends OrderEvaluateActivity> implements Unbinder {
  protected T target;

  private View viewComplain;

  private View viewCommit;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mOperation = Utils.findRequiredViewAsType(source, R.id.rb_Operation, "field 'mOperation'", RatingBar.class);
    target.mPunctuality = Utils.findRequiredViewAsType(source, R.id.rb_Punctuality, "field 'mPunctuality'", RatingBar.class);
    target.mService = Utils.findRequiredViewAsType(source, R.id.rb_Service, "field 'mService'", RatingBar.class);
    target.mComplain = Utils.findRequiredViewAsType(source, R.id.et_Complain, "field 'mComplain'", EditText.class);
    // ll_Complain is not stored on the activity; it is bound only so that tapping the comment area
    // toggles the keyboard.
    view = Utils.findRequiredView(source, R.id.ll_Complain, "method 'Complain'");
    viewComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Complain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'clickCommit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOperation = null;
    target.mPunctuality = null;
    target.mService = null;
    target.mComplain = null;

    viewComplain.setOnClickListener(null);
    viewComplain = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
