/*
 * Binds ModifycationAffirmAty's phone label and its confirm button. The constructor looks up both
 * views in the source view and keeps the button so clicks reach clickTrue through a debouncing
 * listener. unbind nulls the activity's field, detaches that listener and drops the target
 * reference. A second unbind therefore throws.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ModifycationAffirmAty_ViewBinding<T extends ModifycationAffirmAty> implements Unbinder {
  protected T target;

  private View viewTrue;

  @UiThread
  public ModifycationAffirmAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_True, "method 'clickTrue'");
    viewTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTrue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;

    viewTrue.setOnClickListener(null);
    viewTrue = null;

    this.target = null;
  }
}
