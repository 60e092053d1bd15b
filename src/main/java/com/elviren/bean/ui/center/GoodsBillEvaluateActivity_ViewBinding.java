/*
 * Binds GoodsBillEvaluateActivity's rating bar and comment field from the given root. Clicks on
 * the comment row and the commit button reach Complain and clickCommit through debounced
 * listeners. unbind clears both fields, detaches both listeners and nulls the target.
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

public class GoodsBillEvaluateActivity_ViewBinding<T extends GoodsBillEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are kept only so unbind can remove their listeners; the target has no
   * fields for them.
   */
  private View complainView;

  private View commitView;

  @UiThread
  public GoodsBillEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'mScore'", RatingBar.class);
    target.mComplain = Utils.findRequiredViewAsType(source, R.id.et_Complain, "field 'mComplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_Complain, "method 'Complain'");
    complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Complain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'clickCommit'");
    commitView = view;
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
    // Reached on a second unbind, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScore = null;
    target.mComplain = null;

    complainView.setOnClickListener(null);
    complainView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
